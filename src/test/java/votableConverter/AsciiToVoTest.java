/*
 * Tests AsciiToVo against a small star table fixture. They check how it finds the comment,
 * heading, unit and first data lines, cuts rows into fixed-width columns, infers each column's
 * name, unit and type, and builds display rows. Every test starts from the state readFixture
 * leaves after findHeadingUnit. The column checks then call findColInfo, findDataType,
 * setTableMetaData and generateDataForDisplay in that order.
 */
package votableConverter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

public class AsciiToVoTest
{
  private AsciiToVo converter;

  @Before
  public void readFixture() throws Exception
  {
    converter = new AsciiToVo("src/test/resources/stars.txt");
    // Runs before each test, so line numbers and data rows are already found when a test starts.
    converter.findHeadingUnit();
  }

  @Test
  public void findsCommentHeadingUnitAndDataLines()
  {
    assertArrayEquals(new String[] {"# Star table", "# positions in degrees"}, converter.getCommentLines());
    assertEquals(3, converter.getHeadingLineNo());
    assertEquals(4, converter.getUnitLineNo());
    assertEquals(5, converter.getFirstDataLineNo());
    assertEquals("Name     RA       N", converter.getHeadingLine());
    String[] all = converter.readCommentAndDataLines();
    // The array holds an empty string at index 6 and null in its last slot, yet only three data
    // rows are kept.
    assertEquals(9, all.length);
    assertEquals("", all[6]);
    assertNull(all[8]);
    assertEquals(3, converter.getDataRows().size());
  }

  @Test
  public void cutsDataRowsIntoColumnsAndTypes()
  {
    converter.findColInfo();
    converter.findDataType();
    converter.setTableMetaData();
    converter.generateDataForDisplay();

    assertEquals(3, converter.getNoOfCols());
    // The spans follow the heading text: RA starts at index 9 and N at 18, and each column ends
    // one position before the next begins.
    int[][] expected = {{0, 8}, {9, 17}, {18, 20}};
    SingleColInfo[] cols = converter.getColInfo().getCols();
    for (int c = 0; c < 3; c++)
    {
      assertEquals(expected[c][0], cols[c].getStartPos());
      assertEquals(expected[c][1], cols[c].getEndPos());
    }

    MetadataTableRow[] meta = converter.getMetaData()[0].getRows();
    String[][] nameUnitType = {{"Name", "", "char"}, {"RA", "deg", "double"}, {"N", "cnt", "int"}};
    for (int c = 0; c < 3; c++)
      assertArrayEquals(nameUnitType[c], new String[] {meta[c].getColName(), meta[c].getUnit(), meta[c].getDataType()});

    assertEquals(3, converter.getNoOfDisplayRows());
    TableDataRow[] rows = converter.getDataForDisplay()[0].getTableData();
    // Index 0 is not checked here; Sirius and Altair are expected at indexes 1 and 2.
    assertArrayEquals(new String[] {"Sirius", "101.29", "120"}, rows[1].getData());
    assertArrayEquals(new String[] {"Altair", "297.70", "7"}, rows[2].getData());
  }

  @Test
  public void minusOneMeansNoHeadingLine()
  {
    // A value of -1 marks the table as having no heading line, so column names come back null.
    converter.setHeadingLineNo(-1);
    converter.readHeadingLine();
    assertNull(converter.getHeadingLine());
    converter.findColInfo();
    converter.findDataType();
    converter.setTableMetaData();
    assertNull(converter.getMetaData()[0].getRows()[0].getColName());
  }
}
