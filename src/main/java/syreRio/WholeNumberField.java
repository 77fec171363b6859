package syreRio;

import javax.swing.JTextField;

/*
 * Text field for a whole number.
 */
public class WholeNumberField extends JTextField
{
  public WholeNumberField(int value, int columns)
  {
    super(Integer.toString(value),columns);
  }

  /* The number typed; 0 when the field is empty or holds no whole number. */
  public int getValue()
  {
    try
    {
      // Blanks around the number are allowed: " 5 " gives 5.
      return Integer.parseInt(getText().trim());
    }
    catch (NumberFormatException e)
    {
      // Empty text, text such as "four" and numbers outside the int range all give 0, the same as
      // a typed 0.
      return 0;
    }
  }
}
