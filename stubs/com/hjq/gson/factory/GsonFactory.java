/*
 * Replacement for GsonFactory (com.hjq.gson.factory), which no registry here serves; written from
 * its callers. It hands out the app's shared Gson and builders for custom ones. Their Gson does not
 * fail when the server sends a value of the wrong shape (a string or number where a list or object
 * is declared, or a list or object where a plain value is): it skips that value, leaves the field
 * at its default, and tells the process-wide ParseExceptionCallback. No type the app reads holds a
 * map, so maps are left to Gson.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collection;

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

    private enum Kind { LIST, OBJECT, VALUE }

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
                : token == JsonToken.BEGIN_OBJECT);
    }

    private static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Kind kind = kindOf(type.getRawType());
            if (kind == null) {
                return null;
            }
            return new TolerantAdapter<>(gson.getDelegateAdapter(this, type), type, kind);
        }
    }

    private static final class TolerantAdapter<T> extends TypeAdapter<T> {
        private final TypeAdapter<T> delegate;
        private final TypeToken<T> type;
        private final Kind kind;

        TolerantAdapter(TypeAdapter<T> delegate, TypeToken<T> type, Kind kind) {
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
            // A value of the right shape goes straight to Gson's own adapter, so 1.5 for an int or
            // 1 for a boolean still throws here, where GsonFactory's adapters convert such values.
            if (kind == Kind.VALUE || token == JsonToken.NULL) {
                return delegate.read(in);
            }
            ArrayDeque<Frame> reading = READING.get();
            reading.push(new Frame(type, kind));
            try {
                return delegate.read(in);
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
