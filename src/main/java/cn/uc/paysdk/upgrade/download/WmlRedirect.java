/*
 * Detects a WML redirect page in an HTTP response and extracts its target URL. resolveWmlRedirect
 * checks only responses with status 200 whose Content-Type contains the WML type, then passes the
 * already-read body to parseRedirectUrl. Any other response, a missing match or a non-http(s)
 * target yields an empty string, so callers must test for emptiness.
 */
package cn.uc.paysdk.upgrade.download;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

public class WmlRedirect {

    private final static String WML_CONTENT_TYPE = "text/vnd.wap.wml";
    private final static String CONTENT_TYPE = "Content-Type";

    // Extracts the onenterforward redirect target from a WML page; only http(s) URLs are accepted
    public static String parseRedirectUrl(String body) {
        // The tags must be separated by exactly one CRLF. The greedy group runs to the last quote
        // that is followed by the closing tags.
        Pattern pattern = Pattern.compile("<onevent\\stype=\\\"onenterforward\\\">\r\n<go\\shref=\\\"(.*)\\\"><\\/go><\\/onevent>");

        Matcher matcher = pattern.matcher(body);
        String redUrl = "";
        if (matcher.find()) {
            if (matcher.groupCount() >= 1)
                redUrl = matcher.group(1).replace("&amp;", "&");
        }
        if (!redUrl.startsWith("http://") && !redUrl.startsWith("https://")) {
            redUrl = "";
        }
        return redUrl;
    }

    public static String resolveWmlRedirect(String bodyAsString,
                                            HttpResponse response, String orgUrl) {
        String redirectUrl = "";
        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            Header contentType = response.getFirstHeader(CONTENT_TYPE);
            if ((contentType != null) && (contentType.getValue().indexOf(WML_CONTENT_TYPE) > -1)) {
                Log.d("getWmlRedirectURL", "wml content type");
                redirectUrl = parseRedirectUrl(bodyAsString);
                Log.d("getWmlRedirectURL", "wml redirect url:"
                        + redirectUrl);
            }
        }
        return redirectUrl;
    }

}
