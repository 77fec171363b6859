/*
 * Builds a read-only table from the converter's first data rows, splitting each row and the
 * heading line at a delimiter guessed from the first data row only; Back hides it and shows the
 * confirm screen again.
 */
package syreRio;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.JTable;

import votableConverter.AsciiToVo;

/*
 * Shows the file as a delimeted column file: its first data rows split at the
 * delimiter, under the heading line split the same way.
 */
public class DelimetedColFileInfo extends ScreenFrame
{
  private final ConfirmHeadAndUnitLine confirmWindow;

  public DelimetedColFileInfo(AsciiToVo converter, ConfirmHeadAndUnitLine confirmWindow, ChooseOption chooseOption)
  {
    super("Delimeted column file.");
    this.confirmWindow = confirmWindow;

    List<String> rows = converter.getDataRows();
    // With no data rows the guess runs on "", finds no listed delimiter and falls back to runs of
    // blanks.
    String delimiter = findDelimiter(rows.isEmpty() ? "" : rows.get(0));
    // getNoOfDisplayRows is at most the number of data rows, so rows.get(i) below stays in range.
    String[][] cells = new String[converter.getNoOfDisplayRows()][];
    int cols = 0;
    for (int i=0; i < cells.length; i++)
    {
      cells[i] = split(rows.get(i),delimiter);
      cols = Math.max(cols,cells[i].length);
    }

    FFTableModel model = new FFTableModel();
    model.initiallize(cells.length,cols);
    String[] colNames = new String[cols];
    if (converter.getHeadingLine() != null)
    {
      String[] heading = split(converter.getHeadingLine(),delimiter);
      // Heading cells past the widest row are dropped; columns without a heading keep null, which
      // FFTableModel shows as "".
      System.arraycopy(heading,0,colNames,0,Math.min(cols,heading.length));
    }
    model.setColNames(colNames);
    for (int i=0; i < cells.length; i++)
      for (int j=0; j < cells[i].length; j++)
        model.setValueAt(cells[i][j],i,j);

    addMessage("Ascii table file is a delimeted column file.");
    addScrolled(new JTable(model));
    addBackButton();
  }

  /* The first of comma, tab, semicolon and '|' in the row, else runs of blanks. */
  private static String findDelimiter(String row)
  {
    for (String delimiter : new String[] {",","\t",";","|"})
      if (row.indexOf(delimiter) >= 0)
        return Pattern.quote(delimiter);
    return " +";
  }

  private static String[] split(String line, String delimiter)
  {
    // Trimming first keeps leading blanks from giving an empty first cell: "  1  2" with " +"
    // gives ["1","2"].
    String[] cells = line.trim().split(delimiter);
    for (int i=0; i < cells.length; i++)
      cells[i] = cells[i].trim();
    return cells;
  }

  public void actionPerformed(ActionEvent e)
  {
    hideDisplay();
    confirmWindow.display();
  }
}
