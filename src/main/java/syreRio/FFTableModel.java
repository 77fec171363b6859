/*
 * Backs the screens' JTables with an Object grid sized by initiallize, every cell starting as "".
 * Since isCellEditable is left as AbstractTableModel's, which returns false, users can't edit
 * cells.
 */
package syreRio;

import java.util.Arrays;

import javax.swing.table.AbstractTableModel;

/*
 * Table model of fixed size whose cells the user can't edit.
 */
public class FFTableModel extends AbstractTableModel
{
  private Object[][] cells = new Object[0][0];
  private int noOfCols = 0;
  private String[] colNames = new String[0];

  /* Sizes the table with empty cells. */
  public void initiallize(int rows, int cols)
  {
    // The count is kept apart from the grid so a table with zero rows still reports its columns.
    noOfCols = cols;
    cells = new Object[rows][cols];
    for (Object[] row : cells)
      Arrays.fill(row,"");
  }

  public void setColNames(String[] colNames)
  {
    this.colNames = colNames;
  }

  public int getRowCount() { return cells.length; }

  public int getColumnCount() { return noOfCols; }

  public String getColumnName(int col)
  {
    // colNames must hold at least getColumnCount entries; a null name shows as blank.
    return colNames[col]==null ? "" : colNames[col];
  }

  public Object getValueAt(int row, int col) { return cells[row][col]; }

  public void setValueAt(Object value, int row, int col)
  {
    cells[row][col] = value;
    // Tells a listening JTable to repaint that one cell.
    fireTableCellUpdated(row,col);
  }
}
