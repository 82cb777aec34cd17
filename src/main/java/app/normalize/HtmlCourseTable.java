/*
 * Builds a rows-by-columns grid of raw cell HTML from a course table, expanding rowspan and
 * colspan so that each slot holds the cell covering it. `fillRow` places each cell in the row's
 * first free slot and marks the slots below a tall cell with "". Later rows then skip those slots,
 * so rows must be filled top to bottom for spans to land correctly.
 */
package app.normalize;

import java.util.ArrayList;
import java.util.Arrays;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class HtmlCourseTable {
    public int rowCount;
    public int columnCount;
    public String[][] tableContent; // 保存二维数组

    public HtmlCourseTable(int trCount, int tdCount) {
        this.rowCount = trCount;
        this.columnCount = tdCount;
        // Null marks a free slot, which is how `fillRow` finds where the next cell goes.
        this.tableContent = new String[this.rowCount][this.columnCount];
        for (int i = 0; i < this.tableContent.length; i++) {
            for (int j = 0; j < this.tableContent[i].length; j++) {
                this.tableContent[i][j] = null;
            }
        }
    }

    /**
     * 将元素插值给表格的某一行
     */
    public void fillRow(int index, ArrayList<String> values) {
        final String[] row = tableContent[index];
        for (int i = 0; i < values.size(); i++) {
            final String item = values.get(i);
            // 处理rowspan
            Element td = Jsoup.parse("<table>" + item + "</table>").getElementsByTag("td").first();
            int rowspan = 1;
            if (td != null) {
                final String rowspan1 = td.attr("rowspan").trim();
                if (rowspan1.length() > 0) {
                    rowspan = Integer.parseInt(rowspan1);
                }
            }
            //处理colspan
            Element tdTemp = Jsoup.parse("<table>" + item + "</table>").getElementsByTag("td").first();
            int colspan = 1;
            if (tdTemp != null) {
                final String colspan1 = tdTemp.attr("colspan").trim();
                if (colspan1.length() > 0) {
                    colspan = Integer.parseInt(colspan1);
                }
            }
            int j;
            // Finds the first null slot. Slots already given "" by a rowspan from an earlier row
            // are non-null, so they are skipped.
            for (j = 0; j < row.length; j++) {
                if (row[j] == null) {
                    break;
                }
            }
            // For example, with free slot 2 and colspan 3 the cell fills slots 2, 3 and 4. In a
            // 5-column row the last slot is 4 and fits. In a 4-column row, or a full row, the
            // method returns and any remaining items are not placed.
            final int end = j + colspan;
            if (end - 1 >= row.length) {
                return;
            }
            for (; j < end; j++) {
                row[j] = item;
                // With rowspan n, the next n−1 rows at this column get "". `index + n − 1` must be
                // below `rowCount`, or this throws `ArrayIndexOutOfBoundsException`.
                for (int k = 0; k < rowspan - 1; k++) {
                    tableContent[index + (k + 1)][j] = "";
                }
            }
        }
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HtmlCourseTable)) return false;
        final HtmlCourseTable other = (HtmlCourseTable)o;
        if (!other.canEqual((Object)this)) return false;
        if (this.rowCount != other.rowCount) return false;
        if (this.columnCount != other.columnCount) return false;
        // `deepEquals` compares the cell strings rather than the array references.
        if (!Arrays.deepEquals(this.tableContent, other.tableContent)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof HtmlCourseTable;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.rowCount;
        result = result * PRIME + this.columnCount;
        result = result * PRIME + Arrays.deepHashCode(this.tableContent);
        return result;
    }

    public String toString() {
        return new StringBuilder().append("HtmlCourseTable(trCount=").append(this.rowCount).append(", tdCount=").append(this.columnCount).append(", tableContent=").append(Arrays.deepToString(this.tableContent)).append(")").toString();
    }
}
