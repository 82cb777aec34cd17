/*
 * Base for HTML timetable parsers. parse stores the import target and term text, turns the HTML
 * into a Jsoup document, and then calls the hook methods in a fixed order. Subclasses override
 * isPageValid and whichever parse steps they need. The defaults accept any page and do nothing.
 */
package app.parse;

import com.velnovik.parser.cyvavex.bean.ct.CtInfo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import org.slf4j.LoggerFactory;

public class BaseParser {
    static {
        LoggerFactory.getLogger(BaseParser.class);
    }
    public String termText = "";
    public Document document = null;
    public CtInfo ctInfo = null;

    public boolean isPageValid() {return true;}

    public void parseHeader() {}
    public void parsePrelude() {}

    public void parseTermInfo() {}
    public void parseCourses() {}
    public void parseExtra() {}
    public void parseSummary() {}

    /**
     * parseHeader runs first. If isPageValid fails, parsing stops and tryOtherParser stays true.
     */
    public void parse(CtInfo ctInfo, String html, String termText) {
        this.ctInfo = ctInfo;
        this.termText = termText;
        // isPageValid and the subclass hooks read document, so it has to be parsed before any of
        // them runs.
        document = Jsoup.parse(html);

        parseHeader();
        if (!isPageValid()) {
            return;
        }
        // This is cleared before the remaining steps, so it stays false even if one of them
        // throws.
        ctInfo.getParseResult().tryOtherParser = false;

        parsePrelude();
        parseTermInfo();
        parseCourses();
        parseExtra();
        parseSummary();

        // Runs only after all five steps have filled ctInfo.
        ctInfo.checkForSubmit();
    }
}
