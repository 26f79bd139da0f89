#!/usr/bin/env bash
# Android resources and library classes without the Android SDK (run by Maven in `initialize`).
# - unpacks each AAR that Maven copied (target/aar, target/aar-test) and puts its classes.jar on
#   the class path by unzipping it into target/classes (target/test-classes for test AARs);
# - copies each AAR's res/ and rewrites the few constructs Debian's aapt v1 (API 29) rejects;
# - runs aapt over the app's res and the libraries' res: target/resources.ap_ (what Robolectric
#   loads) and the R classes of the app and of every library package (target/generated-sources/r);
# - writes com/android/tools/test_config.properties, where Robolectric finds them.
# Usage: android-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)

unpack() {
    for aar in "$target/$1"/*.aar; do
        dir="${aar%.aar}"
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/$2"; fi
        done
    done
}
mkdir -p "$target/classes" "$target/test-classes"
unpack aar classes
unpack aar-test test-classes

libres="$target/aar-res"
rm -rf "$libres"
mkdir -p "$libres"
resargs=()
packages=com.velnelin.carelib.profile
for aar in "$target"/aar/*.aar; do
    dir="${aar%.aar}"
    name=$(basename "$dir")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$package"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        cp -r "$dir/res" "$libres/$name"
        resargs+=(-S "$libres/$name")
    fi
done
# Qualifiers for API levels above the framework-res.apk that aapt links against are dropped.
find "$libres" -maxdepth 2 -type d -regex '.*-v\(3[0-9]\)$' -exec rm -rf {} +
find "$libres" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar"/>#g' \
    -e 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' \
    -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
# android:lStar (API 31) is unknown to aapt v1: a plain attribute keeps the styleable index that
# library code reads (R.styleable.*_android_lStar); nothing sets it, as on API 29 and below.
mkdir -p "$libres/build-attrs/values"
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$libres/build-attrs/values/attrs.xml"
resargs+=(-S "$libres/build-attrs")
# aapt v1 wants an id declared before a layout refers to it with @id/: declare those not declared.
for dir in "$libres"/*/; do
    if [ -d "$dir/layout" ]; then
        { grep -rhoE '"@id/[A-Za-z0-9_]+"' "$dir"layout* || true; } | sort -u | sed 's#"@id/\(.*\)"#\1#' > "$dir/refs"
        { cat "$dir"values*/*.xml 2>/dev/null | grep -oE 'type="id" name="[^"]+"|name="[^"]+" type="id"' || true; } \
            | sed 's#.*name="\([^"]*\)".*#\1#' | sort -u > "$dir/declared"
        mkdir -p "$dir/values"
        { echo '<resources>'; comm -23 "$dir/refs" "$dir/declared" | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > "$dir/values/layout_ids.xml"
        rm "$dir/refs" "$dir/declared"
    fi
done

gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${resargs[@]}" \
    -I "$framework" \
    -J "$gen" \
    --extra-packages "$packages" \
    -F "$target/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.fpt.fptdigitaltools
PROPERTIES
