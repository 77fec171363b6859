package votableConverter;

/*
 * One row of table data: a cell for each column.
 */
public class TableDataRow
{
  /**
   * One cell per column, in column order.
   */
  private final String[] data;

  public TableDataRow(String[] data) { this.data = data; }

  public String[] getData() { return data; }
  public int getNoOfCols() { return data.length; }
}
