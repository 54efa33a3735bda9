#!/bin/bash
# Unpacks the Android libraries that Maven copied to target/libs (AARs and the pull-to-refresh
# apklib), puts their classes on the class path (target/classes), and runs Debian's aapt to make R
# and the resource package that Robolectric loads (named in com/android/tools/test_config.properties).
# With the argument "bindings" it instead drops the processor's copies of the committed ButterKnife bindings.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target

if [ "${1:-}" = bindings ]; then
    for f in $(cd src/main/java && find . -name '*_ViewBinding.java'); do
        rm -f "$target/generated-sources/butterknife/$f"
    done
    exit 0
fi

rm -rf "$target/aar" "$target/pulltorefresh" "$target/generated-sources/r" "$target/generated-sources/butterknife"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_dirs=(-S src/main/res)
packages=()
for aar in $(cd "$target/libs" && find . -name '*.aar' | sort); do
    dir="$target/aar/${aar%.aar}"
    mkdir -p "$dir"
    unzip -q -o "$target/libs/$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
apklib=$(find "$target/libs" -name '*.apklib' | head -1)
unzip -q -o "$apklib" -d "$target/pulltorefresh"
res_dirs+=(-S "$target/pulltorefresh/res")
packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$target/pulltorefresh/AndroidManifest.xml" | head -1)")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res_dirs[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
