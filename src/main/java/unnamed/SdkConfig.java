/*
 * Describes an SDK's identity (name, alias, version, channel, type, enabled flag and package list)
 * and its stored form. The builder-based constructor copies builder values and fills codec-encoded
 * copies in the annotated columns, while the getters fall back to decoding those columns when the
 * plain field is empty. Packages are kept as one string joined and split on ';'. The Builder
 * requires packages before build, and equality compares version, plain name and name.
 */
package unnamed;

import android.text.TextUtils;

@DbEntity(name = "a")
public final class SdkConfig {

    /**
     * Stored as an int, 1 for enabled and 0 otherwise; isEnabled treats only exactly 1 as true.
     */
    @DbColumn(name = "a6", type = 2)
    public int enabled = 1;
    public String[] packages = null;
    public String plainName;
    public String name;
    public String version;
    public String channel;

    public String type;
    @DbColumn(name = "a2", type = 6)
    public String encodedName;
    @DbColumn(name = "a1", type = 6)
    public String encodedVersion;
    @DbColumn(name = "a4", type = 6)
    public String encodedPackages;
    @DbColumn(name = "a5", type = 6)
    public String encodedType;

    public SdkConfig() {
    }

    public SdkConfig(Builder builder, byte marker) {
        this(builder);
    }

    /**
     * 构造方法。
     *
     * @param builder 配置
     */
    public SdkConfig(Builder builder) {
        // The builder's name goes to plainName while its alias goes to name, so getName returns
        // the alias, which defaults to the name.
        plainName = Builder.getName(builder);
        name = Builder.getAlias(builder);
        version = Builder.getId(builder);
        channel = Builder.getDescription(builder);
        enabled = Builder.isEnabled(builder) ? 1 : 0;
        type = Builder.getType(builder);

        packages = Builder.getPackages(builder);
        encodedName = CodecUtil.encode(name);
        encodedVersion = CodecUtil.encode(version);
        CodecUtil.encode(channel);
        // Example: packages {"a.b", "c.d"} join to "a.b;c.d;" before encoding.
        encodedPackages = CodecUtil.encode(joinPackages(packages));
        encodedType = CodecUtil.encode(type);
    }

    /**
     * 设置当前配置是否可用。默认可用。
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled ? 1 : 0;
    }

    public final String getPlainName() {
        return plainName;
    }

    /**
     * 获取当前SDK名称
     */
    public final String getName() {
        // Lazy decode: when only the encoded column is filled, as with the no-argument
        // constructor, the first call decodes it and caches the result in name.
        if (TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(encodedName)) {
                name = CodecUtil.decode(encodedName);
            }
        }
        return name;
    }

    /**
     * 获取当前SDK版本号
     */
    public final String getVersion() {
        if (TextUtils.isEmpty(version)) {
            if (!TextUtils.isEmpty(encodedVersion)) {
                version = CodecUtil.decode(encodedVersion);
            }
        }
        return version;
    }

    /**
     * 获取sdk的类型
     */
    public final String getType() {
        if (TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(encodedType)) {
                type = CodecUtil.decode(encodedType);
            }
        }
        // An empty result after decoding falls back to "standard", the same default the Builder
        // uses.
        if (TextUtils.isEmpty(type)) {
            type = "standard";
        }

        return type;
    }

    /**
     * 相关sdk是否可用
     */
    public final boolean isEnabled() {
        return enabled == 1;
    }

    @Override
    public final boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }

        if (this == thatObject) {
            return true;
        }
        // Exact class match rather than instanceof; since SdkConfig is final, this only rules out
        // other types.
        if (SdkConfig.class != thatObject.getClass()) {
            return false;
        }
        // getVersion or getName can return null and throw on equals; the catch turns that into
        // false.
        try {
            if (getVersion().equals(((SdkConfig) thatObject).getVersion())
                    && TextUtils.equals(plainName, ((SdkConfig) thatObject).plainName) && getName().equals(((SdkConfig) thatObject).getName())) {
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * 返回sdk所属的包路径
     *
     * @return 获取sdk的包路径
     */
    public final String[] getPackages() {
        // Decoded on demand like the other getters; a copy is returned so callers cannot change
        // the cached array.
        if (packages == null || packages.length == 0) {
            if (!TextUtils.isEmpty(encodedPackages)) {
                packages = splitPackages(CodecUtil.decode(encodedPackages));
            }
        }
        return packages.clone();
    }

    public static final class Builder {

        public boolean enabled = true;
        public String name;
        public String description;
        public String type = "standard";
        public String id;
        public String alias;
        public String[] packages = null;

        public Builder(String id, String name, String description) {
            this.name = name;
            // The alias starts equal to the name until setAlias replaces it.
            this.alias = name;
            this.description = description;
            this.id = id;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static String getAlias(Builder builder) {
            return builder.alias;
        }

        public static String getId(Builder builder) {
            return builder.id;
        }

        public static String getDescription(Builder builder) {
            return builder.description;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static String getType(Builder builder) {
            return builder.type;
        }

        public static String[] getPackages(Builder builder) {
            return builder.packages;
        }

        /**
         * 设置当前配置是否可用。默认可用。
         */
        public final Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * 设置sdk的包路径，可设置多个包
         *
         * @param packages 相关设置包路径
         */
        public final Builder setPackages(String[] packages) {
            // A null argument keeps the previous value, so packages can stay null and build then
            // throws.
            if (packages != null) {
                this.packages = packages.clone();
            }
            return this;
        }

        /**
         * 设置相关sdk的别名
         */
        public final Builder setAlias(String alias) {
            this.alias = alias;
            return this;
        }

        /**
         * 生成sdk配置
         *
         * @return 生成当前设置的SDK请求配置
         * @throws com.amap.api.col._3nsl.mg 未设置包路径时
         */
        public final SdkConfig build() throws com.amap.api.col._3nsl.mg {
            // Packages is the only required setting; an empty array still passes.
            if (packages == null) {
                throw new com.amap.api.col._3nsl.mg("sdk packages is null");
            }
            return new SdkConfig(this, (byte) 0);
        }

    }

    public static String[] splitPackages(String pkgSting) {
        try {
            // Example: "a.b;c.d;" splits to {"a.b", "c.d"}, because String.split drops the
            // trailing empty string left by joinPackages. A null input throws inside the try and
            // yields null.
            String[] pkgs = pkgSting.split(";");
            return pkgs;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将packages连接成string
     */
    public static String joinPackages(String[] packages) {
        if (packages == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (String pkg : packages) {
                // Every entry, the last included, is followed by ';', and a null entry is appended
                // as "null".
                sb.append(pkg).append(";");
            }
            return sb.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }
}
