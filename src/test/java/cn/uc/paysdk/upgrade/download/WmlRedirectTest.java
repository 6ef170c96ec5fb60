/*
 * Checks that WmlRedirect.resolveWmlRedirect returns a go target only for a 200 response whose
 * Content-Type is WML and whose target is an http URL. It returns an empty string otherwise.
 */
package cn.uc.paysdk.upgrade.download;

import static org.junit.Assert.assertEquals;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WmlRedirectTest {

    private static final String WML = "text/vnd.wap.wml; charset=utf-8";

    /**
     * Builds a minimal WML card whose onenterforward event holds a go element pointing at href.
     */
    private static String page(String href) {
        return "<wml><card>\r\n<onevent type=\"onenterforward\">\r\n<go href=\"" + href
                + "\"></go></onevent>\r\n</card></wml>";
    }

    /**
     * A null contentType leaves the header out, to test a response with no type at all.
     */
    private static HttpResponse response(int status, String contentType) {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "");
        if (contentType != null)
            response.addHeader("Content-Type", contentType);
        return response;
    }

    @Test
    public void wmlPageGivesDecodedRedirectTarget() {
        // The &amp; entity in the href must come back decoded to a plain &.
        String body = page("http://example.com/get?a=1&amp;b=2");
        assertEquals("http://example.com/get?a=1&b=2",
                WmlRedirect.resolveWmlRedirect(body, response(200, WML), "http://example.com/"));
    }

    @Test
    public void otherResponsesAndTargetsGiveNoRedirect() {
        String body = page("http://example.com/");
        // A 302 status, a non-WML type, a missing type and an ftp target must each give an empty
        // string.
        assertEquals("", WmlRedirect.resolveWmlRedirect(body, response(302, WML), ""));
        assertEquals("", WmlRedirect.resolveWmlRedirect(body, response(200, "text/html"), ""));
        assertEquals("", WmlRedirect.resolveWmlRedirect(body, response(200, null), ""));
        assertEquals("", WmlRedirect.resolveWmlRedirect(page("ftp://example.com/"), response(200, WML), ""));
    }
}
