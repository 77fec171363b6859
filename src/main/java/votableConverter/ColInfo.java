package votableConverter;

/*
 * Column layout of a fixed format file: the number of columns and the
 * positions of each column.
 */
public class ColInfo
{
  /**
   * Nothing here keeps noOfCols equal to cols.length; callers set both.
   */
  private int noOfCols = 0;
  private SingleColInfo[] cols = new SingleColInfo[0];

  public int getNoOfCols() { return noOfCols; }
  public void setNoOfCols(int noOfCols) { this.noOfCols = noOfCols; }

  public SingleColInfo[] getCols() { return cols; }
  public void setCols(SingleColInfo[] cols) { this.cols = cols; }
}
