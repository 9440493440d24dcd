/*
 * Tests the ConsoleIO prompts by feeding typed lines through a replaced System.in and capturing
 * what the prompts print through a replaced System.out. Each test calls type before each prompt.
 * That call swaps in fresh input and clears the captured output, so refusals counts only the
 * refusals of the prompts since that call. The real console streams are kept in fields and put
 * back after every test.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests the prompts of ConsoleIO by typing lines into System.in and reading what they print to System.out.
 */
public class ConsoleIOTest
{
	private static final String INVALID = "Your input was invalid. Please, try again.";

	/**
	 * These are captured when JUnit creates the test instance, so restoreConsole has the original
	 * streams to put back.
	 */
	private final InputStream realIn = System.in;
	private final PrintStream realOut = System.out;
	private ByteArrayOutputStream shown;

	@Before
	public void captureOutput()
	{
		shown = new ByteArrayOutputStream();
		// Autoflush is on, so printed text reaches the buffer before a test reads it.
		System.setOut(new PrintStream(shown, true, StandardCharsets.UTF_8));
	}

	@After
	public void restoreConsole()
	{
		System.setIn(realIn);
		System.setOut(realOut);
	}

	/** Sets the lines the user will type for the next prompt and forgets what was shown before. */
	private void type(String... lines)
	{
		// A newline is appended after the last line so that it is complete. For example, type("a",
		// "b") gives "a\nb\n".
		System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
		// Clearing here means that both shown and refusals only cover the prompts run after this
		// call.
		shown.reset();
	}

	private String shown()
	{
		return shown.toString(StandardCharsets.UTF_8);
	}

	private int refusals()
	{
		// The limit of -1 keeps trailing empty parts, so the count is right even when the output
		// ends with the message. For example, "x" + INVALID + "y" + INVALID splits into 3 parts,
		// which counts as 2 refusals.
		return shown().split(INVALID, -1).length - 1;
	}

	@Test
	public void menuRefusesWhatItDoesNotShowAndReturnsTheChoice()
	{
		String[] options = {"A", "B"};
		// The "3" is refused because it is out of range and the "x" is refused because it is not a
		// number, which gives two refusals before "2" is taken.
		type("3", "x", "2");
		assertEquals(2, ConsoleIO.promptForMenuSelection("> ", options, null, false));
		assertEquals(2, refusals());
		assertTrue(shown().contains("That is not a whole number."));

		// When the last argument is false, 0 is refused and no 0 line is shown, even though a
		// label is given.
		type("0", "1");
		assertEquals(1, ConsoleIO.promptForMenuSelection("> ", options, "Back", false));
		assertEquals(1, refusals());
		assertFalse(shown().contains("0) "));

		type("3", "2");
		// Null entries are not numbered, so only two choices exist and "3" is refused.
		assertEquals(2, ConsoleIO.promptForMenuSelection("> ", new String[] {"A", null, "B"}, null, false));
		assertEquals(1, refusals());

		type("0");
		assertEquals(0, ConsoleIO.promptForMenuSelection("> ", options, null, true));
		// Each option line is expected to be followed by a carriage return.
		assertTrue(shown().contains("1) A\r"));
		assertTrue(shown().contains("0) Quit"));

		type("0");
		assertEquals(0, ConsoleIO.promptForMenuSelection("> ", options, "Back", true));
		assertTrue(shown().contains("0) Back"));
	}

	@Test
	public void boolMatchesEitherStringIgnoringCase()
	{
		// The prompt refuses "maybe" and the empty line, then accepts "YES" regardless of case.
		type("maybe", "", "YES");
		assertTrue(ConsoleIO.promptForBool("? ", "yes", "no"));
		assertEquals(2, refusals());

		type("No");
		assertFalse(ConsoleIO.promptForBool("? ", "yes", "no"));
	}

	@Test
	public void wholeNumbersAreRefusedOutsideTheRangeAndTakenOnBothBounds()
	{
		type("0", "1");
		assertEquals(1, ConsoleIO.promptForByte("b ", (byte) 1, (byte) 10));
		assertEquals(1, refusals());
		type("11", "10");
		assertEquals(10, ConsoleIO.promptForByte("b ", (byte) 1, (byte) 10));
		assertEquals(1, refusals());

		type("-101", "-100");
		assertEquals(-100, ConsoleIO.promptForShort("s ", (short) -100, (short) 100));
		type("101", "100");
		assertEquals(100, ConsoleIO.promptForShort("s ", (short) -100, (short) 100));
		assertEquals(1, refusals());

		type("-1", "0");
		assertEquals(0, ConsoleIO.promptForInt("i ", 0, 5));
		type("6", "5");
		assertEquals(5, ConsoleIO.promptForInt("i ", 0, 5));
		assertEquals(1, refusals());

		// These bounds lie outside the int range, so values above the int maximum must be compared
		// correctly as longs.
		type("9999999999", "10000000000");
		assertEquals(10000000000L, ConsoleIO.promptForLong("l ", 10000000000L, 20000000000L));
		type("20000000001", "20000000000");
		assertEquals(20000000000L, ConsoleIO.promptForLong("l ", 10000000000L, 20000000000L));
		assertEquals(1, refusals());
	}

	@Test
	public void decimalsRefuseNonNumbersAndTakeOneInRange()
	{
		type("abc", "2.5", "0.5");
		// A delta of zero requires the exact parsed value.
		assertEquals(0.5f, ConsoleIO.promptForFloat("f ", 0.0f, 1.0f), 0.0f);
		assertTrue(shown().contains("That is not a number. Please enter a number."));
		assertEquals(2, refusals());

		type("abc", "-0.25");
		assertEquals(-0.25d, ConsoleIO.promptForDouble("d ", -1.0d, 1.0d), 0.0d);
		assertTrue(shown().contains("That is not a number. Please enter a number."));
		assertEquals(1, refusals());
	}

	@Test
	public void textRefusesAnEmptyLineUnlessAllowed()
	{
		type("", "hello world");
		assertEquals("hello world", ConsoleIO.promptForInput("Name: ", false, false));
		assertEquals(1, refusals());

		type("");
		assertEquals("", ConsoleIO.promptForInput("Name: ", true, false));

		// A blank prompt is refused unless the third argument is true, as the next call shows.
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForInput("  ", true, false));
		type("ok");
		assertEquals("ok", ConsoleIO.promptForInput("  ", false, true));
	}

	@Test
	public void charTakesTheFirstCharacterInTheRange()
	{
		// The empty line is refused, and "A" is refused because it is outside 'a' to 'z'. Only the
		// first character of "mango" is kept.
		type("", "A", "mango");
		assertEquals('m', ConsoleIO.promptForChar("c ", 'a', 'z'));
		assertEquals(2, refusals());
		assertTrue(shown().contains("Please enter a single letter in the range given."));
	}

	@Test(timeout = 10000)
	public void linesTypedAheadAreKeptForTheNextPrompts()
	{
		// All four answers are typed in one go, so each prompt must leave the remaining lines for
		// the prompts that follow.
		type("2", "no", "7", "Ada");
		assertEquals(2, ConsoleIO.promptForMenuSelection("> ", new String[] {"A", "B"}, null, false));
		assertFalse(ConsoleIO.promptForBool("? ", "yes", "no"));
		assertEquals(7, ConsoleIO.promptForInt("i ", 1, 10));
		assertEquals("Ada", ConsoleIO.promptForInput("Name: ", false, false));
		assertEquals(0, refusals());
	}

	@Test
	public void rangeReadersRejectABadPromptOrRange()
	{
		// Every range reader must reject both a null prompt and an empty prompt before it reads
		// anything.
		for(String prompt : new String[] {null, ""})
		{
			assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForByte(prompt, (byte) 0, (byte) 1));
			assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForShort(prompt, (short) 0, (short) 1));
			assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForInt(prompt, 0, 1));
			assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForLong(prompt, 0L, 1L));
			assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForFloat(prompt, 0f, 1f));
			assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForDouble(prompt, 0d, 1d));
			assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForChar(prompt, 'a', 'b'));
		}
		// A minimum above the maximum must be rejected for every type.
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForByte("p", (byte) 1, (byte) 0));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForShort("p", (short) 1, (short) 0));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForInt("p", 1, 0));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForLong("p", 1L, 0L));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForFloat("p", 1f, 0f));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForDouble("p", 1d, 0d));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForChar("p", 'b', 'a'));
	}

	@Test
	public void aNonNumberIsNotTakenAsZero()
	{
		// Zero lies inside -5 to 5, so "abc" being refused proves that it was not parsed as 0.
		type("abc", "3");
		assertEquals(3, ConsoleIO.promptForByte("b ", (byte) -5, (byte) 5));
		type("abc", "3");
		assertEquals(3, ConsoleIO.promptForShort("s ", (short) -5, (short) 5));
		type("abc", "3");
		assertEquals(3, ConsoleIO.promptForInt("i ", -5, 5));
		type("abc", "3");
		assertEquals(3L, ConsoleIO.promptForLong("l ", -5L, 5L));
		type("abc", "3");
		assertEquals(3f, ConsoleIO.promptForFloat("f ", -5f, 5f), 0f);
		type("abc", "3");
		assertEquals(3d, ConsoleIO.promptForDouble("d ", -5d, 5d), 0d);
		// Only the double prompt's output is still captured here, and it contains one refusal.
		assertEquals(1, refusals());
	}
}
