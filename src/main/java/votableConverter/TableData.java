package votableConverter;

/*
 * Rows of table data, cut into cells.
 */
public class TableData
{
  /**
   * One entry per displayed row, in file order.
   */
  private final TableDataRow[] tableData;

  public TableData(TableDataRow[] tableData) { this.tableData = tableData; }

  public TableDataRow[] getTableData() { return tableData; }
}
