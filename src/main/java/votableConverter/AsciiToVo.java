package votableConverter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/*
 * Reads an ASCII table file and finds its comment, heading, unit and data
 * lines, its fixed width columns, their datatypes and metadata.
 * Line numbers count from 1; -1 means the line is not there.
 */
public class AsciiToVo
{
  /**
   * Matches "12", "-3.5", "2.", ".5" and "1e5", but not "1e" or ".".
   */
  private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
  private static final Pattern INTEGER = Pattern.compile("[+-]?\\d+");
  private static final int MAX_DISPLAY_ROWS = 10;

  private final List<String> lines = new ArrayList<String>();
  /**
   * Set from findHeadingUnit() or the setters. Only readHeadingLine() and readUnitLine() bring the
   * line texts into step with them.
   */
  private int headingLineNo = -1;
  private int unitLineNo = -1;
  private int firstDataLineNo = -1;
  private String headingLine = null;
  private String unitLine = null;
  private ColInfo colInfo = new ColInfo();
  private int noOfCols = 0;
  private String[] dataTypes = new String[0];
  private MetadataTable[] metaData = null;
  private TableData[] dataForDisplay = null;

  /*
   * Reads all lines of the file.
   */
  public AsciiToVo(String fileName) throws IOException
  {
    // FileReader uses the platform's default charset. The whole file is kept in memory.
    BufferedReader reader = new BufferedReader(new FileReader(fileName));
    try
    {
      for (String line = reader.readLine(); line != null; line = reader.readLine())
        lines.add(line);
    }
    finally
    {
      // Closed in finally, so a read error does not leave the file open.
      reader.close();
    }
  }

  private static boolean isBlank(String line) { return line.trim().length() == 0; }

  /**
   * A '#' after leading blanks still makes a comment line.
   */
  private static boolean isComment(String line) { return line.trim().startsWith("#"); }

  /*
   * A data line has at least one word that reads as a number.
   */
  private static boolean isData(String line)
  {
    if (isBlank(line) || isComment(line)) return false;
    // Words are split at runs of blanks, tabs, commas, semicolons and '|'. "Name RA N" has no
    // number, so it is not data, while "a, 3" is.
    for (String word : line.trim().split("[ \t,;|]+"))
      if (NUMBER.matcher(word).matches()) return true;
    return false;
  }

  private String lineAt(int lineNo)
  {
    // Any number outside 1 to the line count, such as -1, gives null.
    return (lineNo >= 1 && lineNo <= lines.size()) ? lines.get(lineNo - 1) : null;
  }

  public String[] getCommentLines()
  {
    List<String> comments = new ArrayList<String>();
    for (String line : lines)
      if (isComment(line)) comments.add(line);
    return comments.toArray(new String[0]);
  }

  /*
   * Finds the first data line, and the heading and unit lines before it.
   */
  public void findHeadingUnit()
  {
    firstDataLineNo = -1;
    // The first data line is the first line holding a number-like word, even if it comes before
    // the heading.
    for (int i = 0; i < lines.size() && firstDataLineNo == -1; i++)
      if (isData(lines.get(i))) firstDataLineNo = i + 1;
    // With no data line, the heading and unit are searched for in the whole file.
    int end = (firstDataLineNo == -1) ? lines.size() : firstDataLineNo - 1;

    headingLineNo = -1;
    unitLineNo = -1;
    // The first non-blank, non-comment line before the data is the heading and the second is the
    // unit. The loop stops at the unit, so later lines before the data are ignored.
    for (int i = 0; i < end && unitLineNo == -1; i++)
    {
      String line = lines.get(i);
      if (isBlank(line) || isComment(line)) continue;
      if (headingLineNo == -1) headingLineNo = i + 1;
      else unitLineNo = i + 1;
    }
    // The texts are read only after the numbers are set. Callers using the setters must call these
    // two themselves.
    readHeadingLine();
    readUnitLine();
  }

  public int getHeadingLineNo() { return headingLineNo; }
  public void setHeadingLineNo(int headingLineNo) { this.headingLineNo = headingLineNo; }

  public int getUnitLineNo() { return unitLineNo; }
  public void setUnitLineNo(int unitLineNo) { this.unitLineNo = unitLineNo; }

  public int getFirstDataLineNo() { return firstDataLineNo; }
  public void setFirstDataLineNo(int firstDataLineNo) { this.firstDataLineNo = firstDataLineNo; }

  public void readHeadingLine() { headingLine = lineAt(headingLineNo); }
  public String getHeadingLine() { return headingLine; }

  public void readUnitLine() { unitLine = lineAt(unitLineNo); }
  public String getUnitLine() { return unitLine; }

  /*
   * Every line of the file in order, followed by one null.
   */
  public String[] readCommentAndDataLines()
  {
    // The array is one longer than the line list, so List.toArray puts a null after the last line
    // for readers that stop at null.
    return lines.toArray(new String[lines.size() + 1]);
  }

  /*
   * The lines from the first data line on, without blank and comment lines.
   */
  public List<String> getDataRows()
  {
    List<String> rows = new ArrayList<String>();
    // -1 and 0 both start at the first line, and line number 5 starts at index 4. A number past
    // the end gives no rows.
    for (int i = Math.max(firstDataLineNo, 1) - 1; i < lines.size(); i++)
    {
      String line = lines.get(i);
      if (!isBlank(line) && !isComment(line)) rows.add(line);
    }
    return rows;
  }

  /*
   * A column begins at each run of positions where some data row is not
   * blank; it ends just before the next column, the last one at the end of
   * the longest data row. The first column starts at 0.
   */
  public void findColInfo()
  {
    List<String> rows = getDataRows();
    int width = 0;
    for (String row : rows) width = Math.max(width, row.length());

    List<SingleColInfo> cols = new ArrayList<SingleColInfo>();
    boolean prevBlank = true;
    for (int p = 0; p < width; p++)
    {
      boolean blank = true;
      for (String row : rows)
        if (p < row.length() && !Character.isWhitespace(row.charAt(p))) blank = false;
      if (!blank && prevBlank)
      {
        SingleColInfo col = new SingleColInfo();
        // The first column starts at 0, so leading blanks belong to it.
        if (cols.isEmpty()) col.setStartPos(0);
        else
        {
          col.setStartPos(p);
          // The previous column ends just before the next one starts, so the columns cover the
          // whole width with no gaps. For rows "ab  12" and "c   3" this gives [0,3] and [4,5].
          cols.get(cols.size() - 1).setEndPos(p - 1);
        }
        cols.add(col);
      }
      prevBlank = blank;
    }
    // With no data rows there are no columns, and noOfCols becomes 0.
    if (!cols.isEmpty()) cols.get(cols.size() - 1).setEndPos(width - 1);

    colInfo = new ColInfo();
    colInfo.setNoOfCols(cols.size());
    colInfo.setCols(cols.toArray(new SingleColInfo[0]));
    // findDataType and setTableMetaData index colInfo up to noOfCols, so setColInfo and
    // setNoOfCols must be kept matching.
    noOfCols = cols.size();
  }

  public ColInfo getColInfo() { return colInfo; }
  public void setColInfo(ColInfo colInfo) { this.colInfo = colInfo; }

  public int getNoOfCols() { return noOfCols; }
  public void setNoOfCols(int noOfCols) { this.noOfCols = noOfCols; }

  /*
   * The text of a row within a column, trimmed; "" when the row is shorter.
   */
  private String cell(String row, SingleColInfo col)
  {
    // A row that ends before the column starts gives "".
    if (row.length() <= col.getStartPos()) return "";
    // The end position is inclusive, hence +1, and is clipped to the row: "ab  12" in [4,5] gives
    // "12".
    return row.substring(col.getStartPos(), Math.min(col.getEndPos() + 1, row.length())).trim();
  }

  /*
   * A column is "int" when all its non-empty cells are integers, "double"
   * when they are numbers, else "char".
   */
  public void findDataType()
  {
    List<String> rows = getDataRows();
    dataTypes = new String[noOfCols];
    for (int c = 0; c < noOfCols; c++)
    {
      String type = "int";
      for (String row : rows)
      {
        String cell = cell(row, colInfo.getCols()[c]);
        // Empty cells do not count, so a column with no filled cells stays "int".
        if (cell.length() == 0) continue;
        if (!NUMBER.matcher(cell).matches())
        {
          type = "char";
          // One cell that is not a number makes the whole column "char".
          break;
        }
        // Once "double", later integers do not change it back: cells "1", "2.5", "3" give
        // "double".
        if (!INTEGER.matcher(cell).matches()) type = "double";
      }
      dataTypes[c] = type;
    }
  }

  /*
   * One metadata row for each column: name and unit cut from the heading and
   * unit lines, and the datatype found by findDataType().
   */
  public void setTableMetaData()
  {
    MetadataTableRow[] rows = new MetadataTableRow[noOfCols];
    for (int c = 0; c < noOfCols; c++)
    {
      SingleColInfo col = colInfo.getCols()[c];
      // The name is null with no heading line, and "" when the heading line ends before the
      // column.
      String name = (headingLine == null) ? null : cell(headingLine, col);
      String unit = (unitLine == null) ? null : cell(unitLine, col);
      rows[c] = new MetadataTableRow(name, unit, dataTypes[c]);
    }
    // All columns go into a single metadata table.
    metaData = new MetadataTable[] { new MetadataTable(rows) };
  }

  public MetadataTable[] getMetaData() { return metaData; }

  /**
   * Never more than 10, however many data rows there are.
   */
  public int getNoOfDisplayRows() { return Math.min(getDataRows().size(), MAX_DISPLAY_ROWS); }

  /*
   * The first data rows, cut into the columns.
   */
  public void generateDataForDisplay()
  {
    List<String> rows = getDataRows();
    TableDataRow[] display = new TableDataRow[getNoOfDisplayRows()];
    for (int i = 0; i < display.length; i++)
    {
      String[] cells = new String[noOfCols];
      for (int c = 0; c < noOfCols; c++)
        cells[c] = cell(rows.get(i), colInfo.getCols()[c]);
      display[i] = new TableDataRow(cells);
    }
    dataForDisplay = new TableData[] { new TableData(display) };
  }

  public TableData[] getDataForDisplay() { return dataForDisplay; }
}
