/*
 * Immutable holder of one column's name, unit and datatype; AsciiToVo.setTableMetaData passes null
 * name or unit when the heading or unit line is absent.
 */
package votableConverter;

/*
 * Metadata of one column: its name, unit and datatype.
 */
public class MetadataTableRow
{
  private final String colName;
  private final String unit;
  private final String dataType;

  public MetadataTableRow(String colName, String unit, String dataType)
  {
    this.colName = colName;
    this.unit = unit;
    this.dataType = dataType;
  }

  public String getColName() { return colName; }
  public String getUnit() { return unit; }
  public String getDataType() { return dataType; }
}
