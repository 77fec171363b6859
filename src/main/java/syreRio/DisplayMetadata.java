package syreRio;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

import votableConverter.AsciiToVo;
import votableConverter.MetadataTableRow;

/*
 * Shows the metadata of the columns now set in the converter: name, unit and
 * datatype of each.
 */
public class DisplayMetadata extends ScreenFrame
{
  private final FixedFormatFileInfo fixedWindow;

  public DisplayMetadata(AsciiToVo converter, DelimetedColFileInfo delimetedWindow, ConfirmHeadAndUnitLine confirmWindow,
                         FixedFormatFileInfo fixedWindow, ChooseOption chooseOption)
  {
    super("Display Metadata.");
    this.fixedWindow = fixedWindow;
    // The columns may have changed since the converter last looked at them.
    converter.findDataType();
    converter.setTableMetaData();
    // The converter always holds exactly one metadata table.
    MetadataTableRow[] rows = converter.getMetaData()[0].getRows();

    FFTableModel model = new FFTableModel();
    model.initiallize(rows.length,3);
    model.setColNames(new String[] {"Column name","Unit","Datatype"});
    for (int i=0; i < rows.length; i++)
    {
      model.setValueAt(rows[i].getColName(),i,0);
      model.setValueAt(rows[i].getUnit(),i,1);
      model.setValueAt(rows[i].getDataType(),i,2);
    }

    addMessage("Metadata of the table columns:");
    addScrolled(new JTable(model));
    addBackButton();
  }

  public void actionPerformed(ActionEvent e)
  {
    hideDisplay();
    // Back goes to the fixed format screen, whatever the other windows passed in.
    fixedWindow.display();
  }
}
