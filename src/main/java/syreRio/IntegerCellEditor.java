/*
 * Cell editor for Integer table cells: it edits in the text field handed to DefaultCellEditor but
 * returns the whole-number field's value as an Integer.
 */
package syreRio;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/*
 *  Define a cell editor for editing integer cell
 */
class IntegerCellEditor extends DefaultCellEditor
{
  private final WholeNumberField integerField;
  private final  FixedFormatFileInfo owner;

    IntegerCellEditor(FixedFormatFileInfo owner, JTextField textField,WholeNumberField integerField) 
    {
      super(textField);
      this.owner = owner;
      this.integerField = integerField;
    }

  public Object getCellEditorValue() 
  {
    // The value comes from integerField rather than the editor's own field, so both constructor
    // arguments must be the same field, as the frame passes them.
    return new Integer(integerField.getValue());
  }

}
