/*
 * Parses a list-parts XML answer into a PartListing after the base class has read the common parts
 * of the response. Only start tags are looked at. Each Part opens a new entry appended to the
 * list, and the PartNumber, Size and ETag tags that follow fill the most recent entry, kept as
 * strings.
 */
package app.widget.core;

import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The answer to a list-parts request: the parts of the upload the storage holds (number, size, ETag).
 */
public class ResultPayload extends HttpResponseBase {
    public PartListing listing;

    @Override
    public void parseResponse(HttpResponse response) throws ServiceException {
        super.parseResponse(response);
        listing = new PartListing();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(response.getStream(), "UTF-8");
            PartListing.Part part = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                // Child tags seen before any Part are dropped. After the first Part they always go
                // to the last Part opened, even if they sit outside it.
                if ("Part".equals(name)) {
                    part = new PartListing.Part();
                    listing.parts.add(part);
                } else if (part != null && "PartNumber".equals(name)) {
                    part.number = parser.nextText();
                } else if (part != null && "Size".equals(name)) {
                    part.size = parser.nextText();
                } else if (part != null && "ETag".equals(name)) {
                    part.tag = parser.nextText();
                }
            }
        } catch (XmlPullParserException e) {
            throw new ServiceException(ErrorType.PARSE_ERROR.code, e);
        } catch (IOException e) {
            throw new ServiceException(ErrorType.IO_ERROR.code, e);
        }
    }
}
