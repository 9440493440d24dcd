import lib.ConsoleIO;

/**
 * This example asks each prompt of ConsoleIO once and prints each answer on its own line.
 */
public class ConsoleIOExample
{
	/**
	 * This method runs the example.
	 * @param args is not used.
	 */
	public static void main(String[] args)
	{
		// Options are numbered from 1 in the order given.
		String[] options = {"Apples", "Pears", "Plums"};
		// With a null label and true, the menu also offers "0) Quit", and choosing it returns 0.
		System.out.println("Menu choice: " + ConsoleIO.promptForMenuSelection("Pick a fruit: ", options, null, true));
		System.out.println("Yes/no: " + ConsoleIO.promptForBool("Continue? (yes/no) ", "yes", "no"));
		System.out.println("Byte: " + ConsoleIO.promptForByte("A byte (0 to 100): ", (byte) 0, (byte) 100));
		System.out.println("Short: " + ConsoleIO.promptForShort("A short (-1000 to 1000): ", (short) -1000, (short) 1000));
		System.out.println("Int: " + ConsoleIO.promptForInt("An int (1 to 10): ", 1, 10));
		// The upper bound is past the int range, so it needs the L suffix.
		System.out.println("Long: " + ConsoleIO.promptForLong("A long (0 to 10000000000): ", 0L, 10000000000L));
		System.out.println("Float: " + ConsoleIO.promptForFloat("A float (0 to 1): ", 0.0f, 1.0f));
		System.out.println("Double: " + ConsoleIO.promptForDouble("A double (-1 to 1): ", -1.0d, 1.0d));
		System.out.println("Text: " + ConsoleIO.promptForInput("Your name: ", false, false));
		System.out.println("Char: " + ConsoleIO.promptForChar("A letter (a to z): ", 'a', 'z'));
	}
}
