#!/bin/bash
# Unpacks the AAR dependencies and makes R.java with Debian's aapt from src/main/res plus their res,
# linked against Debian's framework-res.apk. Called by the pom at generate-sources.
set -euo pipefail
base=$1; build=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for f in "$build"/aar-files/*.aar; do
  d="$build/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    # aapt v1 does not know aapt2's short <id name=".."/>, and rejects a format on android: attrs
    # inside declare-styleable
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # nor an @id that a layout names before the view that declares it
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
done
# R classes that the code names for libraries whose resources come from elsewhere
pkgs=(me.goldze.mvvmhabit com.moor.imkf com.m7.imkfsdk)
args=(-S "$base/src/main/res")          # app res first = highest priority
[ -d "$base/stubs/res" ] && args+=(-S "$base/stubs/res")
for d in "$build"/aar/*/; do
  pkg=""
  [ -f "${d}AndroidManifest.xml" ] && pkg=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$(basename "$d")" in
    # the support library's res clashes with AndroidX's; its R is made from AndroidX's res
    com.android.support.*) [ -n "$pkg" ] && pkgs+=("$pkg"); continue ;;
  esac
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then args+=(-S "${d}res"); fi
  if [ -s "${d}R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
mkdir -p "$build/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -I "$FW" -M "$base/src/main/AndroidManifest.xml" \
  "${args[@]}" -J "$build/generated-sources/r" --extra-packages "$extra" -F "$build/resources.ap_"
