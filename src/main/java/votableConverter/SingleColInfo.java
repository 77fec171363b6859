/*
 * Mutable bounds that AsciiToVo.findColInfo sets and its cell slicing reads as substring(startPos,
 * endPos+1); start 9, end 17 covers nine characters.
 */
package votableConverter;

/*
 * Start and end position of one column, 0-based and inclusive.
 */
public class SingleColInfo
{
  private int startPos = 0;
  private int endPos = 0;
  private int prevStartPos = 0;
  private int prevEndPos = 0;

  public int getStartPos() { return startPos; }
  public void setStartPos(int startPos) { this.startPos = startPos; }

  public int getEndPos() { return endPos; }
  public void setEndPos(int endPos) { this.endPos = endPos; }

  public void setPrevStartPos(int prevStartPos) { this.prevStartPos = prevStartPos; }
  public void setPrevEndPos(int prevEndPos) { this.prevEndPos = prevEndPos; }
}
