package votableConverter;

/*
 * Metadata of one table: a row for each column.
 */
public class MetadataTable
{
  /**
   * One row per column, in column order.
   */
  private final MetadataTableRow[] rows;

  public MetadataTable(MetadataTableRow[] rows) { this.rows = rows; }

  public MetadataTableRow[] getRows() { return rows; }
}
