/*
 * Replacement for GsonFactory (com.hjq.gson.factory), which no registry here serves; written from
 * its callers. It hands out the app's shared Gson and builders for custom ones. Their Gson does not
 * fail when the server sends a value of the wrong shape (a string or number where a list, map or
 * object is declared, or a list or object where a plain value is): it skips that value, leaves the
 * field at its default, and tells the process-wide ParseExceptionCallback.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Map;

public final class GsonFactory {

    private static volatile Gson singletonGson;

    private static volatile ParseExceptionCallback parseExceptionCallback;

    /** The containers being read on this thread, innermost first; a mismatch is told against the one it is in. */
    private static final ThreadLocal<ArrayDeque<Frame>> READING = new ThreadLocal<ArrayDeque<Frame>>() {
        @Override
        protected ArrayDeque<Frame> initialValue() {
            return new ArrayDeque<>();
        }
    };

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) {
                    singletonGson = newGsonBuilder().create();
                }
            }
        }
        return singletonGson;
    }

    /** Adapters the caller registers on the builder take precedence over the tolerant reading. */
    public static GsonBuilder newGsonBuilder() {
        return new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory());
    }

    public static void setParseExceptionCallback(ParseExceptionCallback callback) {
        parseExceptionCallback = callback;
    }

    private enum Kind { LIST, MAP, OBJECT, VALUE }

    private static final class Frame {
        final TypeToken<?> type;
        final Kind kind;

        Frame(TypeToken<?> type, Kind kind) {
            this.type = type;
            this.kind = kind;
        }
    }

    /** How a type's JSON must start, or null where any shape may be right (left to Gson). */
    private static Kind kindOf(Class<?> raw) {
        if (raw.isArray() || Collection.class.isAssignableFrom(raw)) {
            return Kind.LIST;
        } else if (Map.class.isAssignableFrom(raw)) {
            return Kind.MAP;
        } else if (raw.isPrimitive() || raw.isEnum() || Number.class.isAssignableFrom(raw)
                || CharSequence.class.isAssignableFrom(raw) || raw == Boolean.class || raw == Character.class) {
            return Kind.VALUE;
        } else if (raw == Object.class || JsonElement.class.isAssignableFrom(raw) || raw.getName().startsWith("java")
                || raw.getName().startsWith("android.")) {
            return null;
        }
        return Kind.OBJECT;
    }

    private static boolean fits(Kind kind, JsonToken token) {
        boolean structured = token == JsonToken.BEGIN_ARRAY || token == JsonToken.BEGIN_OBJECT;
        return kind == null || token == JsonToken.NULL
                || (kind == Kind.VALUE ? !structured
                : kind == Kind.LIST ? token == JsonToken.BEGIN_ARRAY
                : kind == Kind.MAP ? structured // a map with complex keys comes as an array of pairs
                : token == JsonToken.BEGIN_OBJECT);
    }

    private static JsonToken tokenOf(JsonElement e) {
        if (e.isJsonArray()) {
            return JsonToken.BEGIN_ARRAY;
        } else if (e.isJsonObject()) {
            return JsonToken.BEGIN_OBJECT;
        } else if (e.isJsonNull()) {
            return JsonToken.NULL;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isString() ? JsonToken.STRING : p.isNumber() ? JsonToken.NUMBER : JsonToken.BOOLEAN;
    }

    private static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Kind kind = kindOf(type.getRawType());
            if (kind == null) {
                return null;
            }
            return new TolerantAdapter<>(gson, gson.getDelegateAdapter(this, type), type, kind);
        }
    }

    private static final class TolerantAdapter<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final TypeAdapter<T> delegate;
        private final TypeToken<T> type;
        private final Kind kind;

        TolerantAdapter(Gson gson, TypeAdapter<T> delegate, TypeToken<T> type, Kind kind) {
            this.gson = gson;
            this.delegate = delegate;
            this.type = type;
            this.kind = kind;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (!fits(kind, token)) {
                String path = in.getPath();
                in.skipValue();
                report(path, token);
                return null;
            }
            if (kind == Kind.VALUE || token == JsonToken.NULL) {
                return delegate.read(in);
            }
            if (kind == Kind.MAP && token == JsonToken.BEGIN_OBJECT) {
                return readMap(in);
            }
            ArrayDeque<Frame> reading = READING.get();
            reading.push(new Frame(type, kind));
            try {
                return delegate.read(in);
            } finally {
                reading.pop();
            }
        }

        /**
         * The reader's path does not name map keys, so the entries are checked here: one whose value
         * does not fit the map's value type is told with its key and dropped.
         */
        private T readMap(JsonReader in) throws IOException {
            String fieldName = fieldName(lastName(in.getPath()));
            JsonObject object = gson.getAdapter(JsonObject.class).read(in);
            Type valueType = type.getType() instanceof ParameterizedType
                    ? ((ParameterizedType) type.getType()).getActualTypeArguments()[1] : Object.class;
            Kind valueKind = kindOf(TypeToken.get(valueType).getRawType());
            ParseExceptionCallback callback = parseExceptionCallback;
            for (String key : new ArrayList<>(object.keySet())) {
                JsonToken valueToken = tokenOf(object.get(key));
                if (!fits(valueKind, valueToken)) {
                    object.remove(key);
                    if (callback != null) {
                        callback.onParseMapException(type, fieldName, key, valueToken);
                    }
                }
            }
            ArrayDeque<Frame> reading = READING.get();
            reading.push(new Frame(type, Kind.OBJECT));
            try {
                return delegate.fromJsonTree(object);
            } finally {
                reading.pop();
            }
        }

        /** {@code path} is the reader's, such as {@code $.data.list[2]} or {@code $.data.user}. */
        private void report(String path, JsonToken token) {
            ParseExceptionCallback callback = parseExceptionCallback;
            if (callback == null) {
                return;
            }
            Frame in = READING.get().peek();
            if (in != null && in.kind == Kind.LIST) {
                callback.onParseListException(in.type, fieldName(lastName(path)), token);
            } else {
                callback.onParseObjectException(in != null ? in.type : type, fieldName(lastName(path)), token);
            }
        }

        private static String lastName(String path) {
            return path.substring(path.lastIndexOf('.') + 1);
        }

        private static String fieldName(String pathName) {
            int bracket = pathName.indexOf('[');
            String name = bracket < 0 ? pathName : pathName.substring(0, bracket);
            return "$".equals(name) ? "" : name;
        }
    }
}
