/*
 * Replacement for GsonFactory's ParseExceptionCallback (com.hjq.gson.factory, not served here),
 * written from its one implementer in RetrofitClient. GsonFactory calls it for each JSON value
 * that its Gson skipped because the value's type did not fit the field.
 */
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface ParseExceptionCallback {

    /** An item of the list {@code typeToken}, held in field {@code fieldName}, came as {@code listItemJsonToken}. */
    void onParseListException(TypeToken<?> typeToken, String fieldName, JsonToken listItemJsonToken);

    /** The value under {@code mapItemKey} of the map {@code typeToken}, held in {@code fieldName}, came as {@code mapItemJsonToken}. */
    void onParseMapException(TypeToken<?> typeToken, String fieldName, String mapItemKey, JsonToken mapItemJsonToken);

    /** Field {@code fieldName} of {@code typeToken} (or the whole value) came as {@code jsonToken}. */
    void onParseObjectException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
