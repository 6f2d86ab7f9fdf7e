/*
 * Checks RestUrlModel.GetUrl, which picks a URL model by type from a list. It returns the first
 * match in list order, or null when no entry has the type or the list itself is null.
 */
package com.qualalix.core_sdk.commonmodels;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class RestUrlModelTest {
    private static RestUrlModel Url(RestUrlModel.UrlTypes inType) {
        RestUrlModel url = new RestUrlModel();
        url.mName = inType;
        return url;
    }

    @Test
    public void GetUrlGivesTheFirstOfTheTypeAndNullWithoutOne() {
        List<RestUrlModel> urls = Arrays.asList(Url(RestUrlModel.UrlTypes.Menus), Url(RestUrlModel.UrlTypes.Attachments), Url(RestUrlModel.UrlTypes.Menus));

        // assertSame checks identity: with Menus at indexes 0 and 2, the entry at index 0 must
        // come back.
        assertSame(urls.get(0), RestUrlModel.GetUrl(urls, RestUrlModel.UrlTypes.Menus));
        assertSame(urls.get(1), RestUrlModel.GetUrl(urls, RestUrlModel.UrlTypes.Attachments));
        assertNull(RestUrlModel.GetUrl(urls, RestUrlModel.UrlTypes.ChildFeatures));
        assertNull(RestUrlModel.GetUrl(null, RestUrlModel.UrlTypes.Menus));
    }
}
