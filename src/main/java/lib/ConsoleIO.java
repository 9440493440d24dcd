package lib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class will hold methods useful for taking input from the console.
 */
public class ConsoleIO
{
	// One reader is shared by every prompt, so lines it has read ahead are kept for the next prompt.
	private static BufferedReader reader;
	// The stream that reader wraps. A new reader is made only when System.in has been replaced.
	private static InputStream readerSource;
	
	private static BufferedReader reader()
	{
		if(readerSource != System.in)
		{
			readerSource = System.in;
			reader = new BufferedReader(new InputStreamReader(System.in));
		}
		return reader;
	}
	
	/**
	 * This method will dispay a menu with several options and a prompt. It will automaticly number all values in the options
	 * starting with 1. If withQuit is true, an exit option numbered 0 is shown after them.
	 * @param prompt is the prompt that will be given. This is what appears right next to the input cursor.
	 * @param options is a list of strings that represent the menu options. If a null value is in this list, that 'option' will
	 * be skipped. If you want to display a blank line, just include "" in the set of options.
	 * @param exitString is the name you want to give to the exit option (if withQuit is true). If this is null or the empty string,
	 * then it will be "Quit". 
	 * @param withQuit should be true if the '0' exit option should be displayed and accepted, false otherwise.
	 * @return Will return the int that corresponds to the user selection. This would be the number to the left of the choice in the menu.
	 * If the user wants to quit (and withQuit is true), then this will return '0'. If withQuit is false, 0 is not accepted.
	 */
	public static int promptForMenuSelection(String prompt, String[] options, String exitString, boolean withQuit)
	{
		// The shared reader is never closed, so the standard input stream stays open for later prompts.
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
		int choice = -1;
		while(true)
		{
			//Displays the menu
			int count = 1;//A counter to hold the current option number
			// The menu is printed again on every retry, so the user always sees the numbers being
			// validated against.
			for(String option : options)
			{
				// A null option is skipped without taking a number, so the numbers stay
				// contiguous. For example, {"A", null, "B"} shows 1) A and 2) B.
				if(option != null)
				{
					// The carriage return is written just before println's own line separator.
					System.out.println(count + ") " + option + "\r" );
					++count;
				}
			}
			if( withQuit )
			{
				// The fallback label applies when exitString is null or empty.
				if(exitString == null || exitString.isEmpty())
					System.out.println("0) Quit");
				else
					System.out.println("0) " + exitString );
			}
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
				// The parse runs only when readLine returns, so choice keeps its previous value on
				// any pass where no new number was read.
				choice = Integer.parseInt(input);
			} catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			} catch (NumberFormatException nfe) {
				System.out.println("That is not a whole number. Please enter a whole number.");
			}
			
			//Determines if the input is invalid
			if(!withQuit)
				isInvalid = input == null || input.isEmpty() || ( choice >= count || choice <= 0 );
			else
				isInvalid = input == null || input.isEmpty() || ( choice >= count || choice < 0 );
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		return choice;
	}
	
	/**
	 * This method will display a prompt and read the input. This only accepts a very specific form of input, and if that input
	 * is not exactly equal (as determined by "String".equalsIgnoreCase(" String ") )to one of the two strings, then it will throw 
	 * an error and ask again.
	 * @param prompt is the string that will appear right in front of the input cursor
	 * @param trueString is the string that if recieved, will cause this method to return a value of true
	 * @param falseString is the string that if recieved, will cause this method to return a value of false.
	 * @return will return true if the given input is equal to the string trueString, false if it is equal to the second given string.
	 */
	public static boolean promptForBool(String prompt, String trueString, String falseString)
	{
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
		while(true)
		{
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
			}catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			}
			// Matching ignores case but not surrounding spaces, so " yes " does not match "yes".
			// An empty line is always refused, even if one of the strings is empty.
			isInvalid = input == null || input.isEmpty() || (!input.equalsIgnoreCase(trueString) && !input.equalsIgnoreCase(falseString));
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		// The loop only ends on a match, so one of these branches is taken. trueString is checked
		// first, so if both strings are equal ignoring case, the result is true.
		if(input.equalsIgnoreCase(trueString))
			return true;
		else if(input.equalsIgnoreCase(falseString))
			return false;
		//There should be no way to make it here
		return false;
	}
	
	/**
	 * This method will read in a byte within a certain range.
	 * @param prompt is the string that will appear to the user. It should describe what the user is entering. It should not be null or the
	 * empty string.
	 * @param min is the smallest byte that the user can enter and this method will return. It is inclusive.
	 * @param max is the largest byte that the user can enter and this method will return. It is inclusive.
	 * @throws IllegalArgumentException is thown if (prompt == null || prompt.isEmpty() ) and if min > max.
	 * @return will return the byte the user entered in.
	 */
	public static byte promptForByte(String prompt, byte min, byte max)
	{
		// The arguments are checked before any reading begins, so a bad call fails at once instead
		// of showing a prompt.
		if(prompt == null || prompt.isEmpty())
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		if(min > max)
			throw new IllegalArgumentException("The min cannot be greater then the max");
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
		byte givenByte = 0;
		while(true)
		{
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
				givenByte = Byte.parseByte(input);
			} catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			} catch (NumberFormatException nfe) {
				System.out.println("That is not a whole number. Please enter a whole number.");
				// Clearing input here is what rejects this attempt, because givenByte still holds
				// the last parsed value and could otherwise be inside the range and be returned.
				input = null;//Marks the attempt as invalid so a stale value is not accepted
			}
			// The range test runs on every pass, even after a failed parse, so the null check on
			// input is what decides the failed cases. For example, with min 1 and max 10, a prior
			// entry of 5 followed by "abc" is still rejected.
			isInvalid = givenByte < min || givenByte > max || input == null;
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		return givenByte;
	}
	
	/**
	 * This method will read in a short within a certain range.
	 * @param prompt is the string that will appear to the user. It should describe what the user is entering. It should not be null or the
	 * empty string.
	 * @param min is the smallest short that the user can enter and this method will return. It is inclusive.
	 * @param max is the largest short that the user can enter and this method will return. It is inclusive.
	 * @throws IllegalArgumentException is thown if (prompt == null || prompt.isEmpty() ) and if min > max.
	 * @return will return the short the user entered in.
	 */
	public static short promptForShort(String prompt, short min, short max)
	{
		if(prompt == null || prompt.isEmpty())
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		if(min > max)
			throw new IllegalArgumentException("The min cannot be greater then the max");
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
		short givenShort = 0;
		while(true)
		{
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
				givenShort = Short.parseShort(input);
			} catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			} catch (NumberFormatException nfe) {
				System.out.println("That is not a whole number. Please enter a whole number.");
				// As in promptForByte, this stops a stale in-range value from being accepted after
				// a failed parse.
				input = null;//Marks the attempt as invalid so a stale value is not accepted
			}
			isInvalid = givenShort < min || givenShort > max || input == null;
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		return givenShort;
	}
	
	/**
	 * This method will read in a int within a certain range.
	 * @param prompt is the string that will appear to the user. It should describe what the user is entering. It should not be null or the
	 * empty string.
	 * @param min is the smallest int that the user can enter and this method will return. It is inclusive.
	 * @param max is the largest int that the user can enter and this method will return. It is inclusive.
	 * @throws IllegalArgumentException is thown if (prompt == null || prompt.isEmpty() ) and if min > max.
	 * @return will return the int the user entered in.
	 */
	public static int promptForInt(String prompt, int min, int max)
	{
		if(prompt == null || prompt.isEmpty())
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		if(min > max)
			throw new IllegalArgumentException("The min cannot be greater then the max");
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
		int givenInt = 0;
		while(true)
		{
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
				givenInt = Integer.parseInt(input);
			} catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			} catch (NumberFormatException nfe) {
				System.out.println("That is not a whole number. Please enter a whole number.");
				// As in promptForByte, this stops a stale in-range value from being accepted after
				// a failed parse.
				input = null;//Marks the attempt as invalid so a stale value is not accepted
			}
			isInvalid = givenInt < min || givenInt > max || input == null;
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		return givenInt;
	}
	
	/**
	 * This method will read in a long within a certain range.
	 * @param prompt is the string that will appear to the user. It should describe what the user is entering. It should not be null or the
	 * empty string.
	 * @param min is the smallest long that the user can enter and this method will return. It is inclusive.
	 * @param max is the largest long that the user can enter and this method will return. It is inclusive.
	 * @throws IllegalArgumentException is thown if (prompt == null || prompt.isEmpty() ) and if min > max.
	 * @return will return the long the user entered in.
	 */
	public static long promptForLong(String prompt, long min, long max)
	{
		if(prompt == null || prompt.isEmpty())
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		if(min > max)
			throw new IllegalArgumentException("The min cannot be greater then the max");
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
		long givenLong = 0;
		while(true)
		{
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
				givenLong = Long.parseLong(input);
			} catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			} catch (NumberFormatException nfe) {
				System.out.println("That is not a whole number. Please enter a whole number.");
				// As in promptForByte, this stops a stale in-range value from being accepted after
				// a failed parse.
				input = null;//Marks the attempt as invalid so a stale value is not accepted
			}
			isInvalid = givenLong < min || givenLong > max || input == null;
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		return givenLong;
	}
	
	/**
	 * This method will read in a float within a certain range.
	 * @param prompt is the string that will appear to the user. It should describe what the user is entering. It should not be null or the
	 * empty string.
	 * @param min is the smallest float that the user can enter and this method will return. It is inclusive.
	 * @param max is the largest float that the user can enter and this method will return. It is inclusive.
	 * @throws IllegalArgumentException is thown if (prompt == null || prompt.isEmpty() ) and if min > max.
	 * @return will return the float the user entered in.
	 */
	public static float promptForFloat(String prompt, float min, float max)
	{
		if(prompt == null || prompt.isEmpty())
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		if(min > max)
			throw new IllegalArgumentException("The min cannot be greater then the max");
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
		float givenFloat = 0.0f;
		while(true)
		{
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
				givenFloat = Float.parseFloat(input);
			} catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			} catch (NumberFormatException nfe) {
				System.out.println("That is not a number. Please enter a number.");
				// As in promptForByte, this stops a stale in-range value from being accepted after
				// a failed parse.
				input = null;//Marks the attempt as invalid so a stale value is not accepted
			}
			// The bounds are inclusive and compared as floats, so entries like "1e2" or "-0.5" are
			// accepted when they fall within the range. "NaN" parses but is in no range.
			isInvalid = givenFloat < min || givenFloat > max || input == null || Float.isNaN(givenFloat);
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		return givenFloat;
	}
	
	/**
	 * This method will read in a double within a certain range.
	 * @param prompt is the string that will appear to the user. It should describe what the user is entering. It should not be null or the
	 * empty string.
	 * @param min is the smallest double that the user can enter and this method will return. It is inclusive.
	 * @param max is the largest double that the user can enter and this method will return. It is inclusive.
	 * @throws IllegalArgumentException is thown if (prompt == null || prompt.isEmpty() ) and if min > max.
	 * @return will return the double the user entered in.
	 */
	public static double promptForDouble(String prompt, double min, double max)
	{
		// Unlike the other readers, the reader here is fetched before the argument checks.
		// Fetching it reads nothing from the console.
		BufferedReader buffy = reader();
		if(prompt == null || prompt.isEmpty())
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		if(min > max)
			throw new IllegalArgumentException("The min cannot be greater then the max");
		String input = null;
		boolean isInvalid = true;
		double givenDouble = 0.0d;
		while(true)
		{
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
				givenDouble = Double.parseDouble(input);//NOTE: is there a way to check in advance the format of the input?
			} catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			} catch (NumberFormatException nfe) {
				System.out.println("That is not a number. Please enter a number.");
				// As in promptForByte, this stops a stale in-range value from being accepted after
				// a failed parse.
				input = null;//Marks the attempt as invalid so a stale value is not accepted
			}
			isInvalid = givenDouble < min || givenDouble > max || input == null || Double.isNaN(givenDouble);
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		return givenDouble;
	}

	/**
	 * This method will prompt for a statement.
	 * @param prompt is the string that will appear right in front of the input cursor
	 * @param allowEmpty is a parameter that will allow the user to submit an empty statement if it is true.
	 * @param allowPromptEmpty is a parameter that will allow the caller to pass a blank prompt if it is true.
	 * @return will return the string entered by the user.
	 */
	public static String promptForInput(String prompt, boolean allowEmpty, boolean allowPromptEmpty)
	{
		// A null prompt passes this check and is printed as "null". Only a blank non-null prompt
		// is refused, and only when allowPromptEmpty is false. Whitespace-only counts as blank.
		if(prompt != null && !allowPromptEmpty && prompt.trim().isEmpty())//if the prompt is not allowed to be blank and is blank
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
		while(true)
		{
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
			} catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			}
			//NOTE:Can input be null if we get here? 
			isInvalid = input == null || (input.isEmpty() && !allowEmpty);
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		return input;
	}

	/**
	 * This method will prompt for a single character from the user. Only the first character of the entered line is used.
	 * @param prompt is the message that will be displayed to the user. It should not be null or the empty string.
	 * @param min is the smallest char that will be accepted. It is inclusive.
	 * @param max is the largest char that will be accepted. It is inclusive.
	 * @return will return the character the user entered, as is.
	 */
	public static char promptForChar(String prompt, char min, char max)
	{
		if(prompt == null || prompt.isEmpty())
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		if(min > max)
			throw new IllegalArgumentException("The min cannot be greater then the max");
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
		char givenChar = '?';
		while(true)
		{
			System.out.print(prompt);
			try
			{
				input = buffy.readLine();
				// Only the first character is used, so "abc" is read as 'a'. An empty line throws
				// here and is reported below. At the end of input there is no line, and it is refused below.
				if(input != null)
					givenChar = input.charAt(0);
			} catch (IOException ioe) {
				System.out.println("WARNING: Console throw an IOException");
			} catch (StringIndexOutOfBoundsException sioobe) {
				System.out.println("Please enter a single letter in the range given.");
				// This keeps a character from an earlier attempt from being accepted after an
				// empty line.
				input = null;//Marks the attempt as invalid so a stale value is not accepted
			}
			// The range is compared by char code and is inclusive. For example, with 'a' to 'z',
			// 'A' is rejected and 'm' is accepted. Case is not folded.
			isInvalid = givenChar < min || givenChar > max || input == null;
			if(isInvalid)
				System.out.println("Your input was invalid. Please, try again.");
			if(!isInvalid)
				break;
		}
		return givenChar;
	}
}
