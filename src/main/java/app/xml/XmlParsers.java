package app.xml;

import android.util.Xml;

import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Pull parsers over XML text (track lists, archive feeds), without namespace processing. */
public final class XmlParsers {
    public static final XmlParsers INSTANCE = new XmlParsers();

    /** A parser on the reader's text, at the start of the document. */
    public static XmlPullParser create(Reader reader) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(reader);
        return parser;
    }
}
