#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the classes of the AAR dependencies, links the app's
# resources with those of appcompat-v7 through Debian's aapt (R classes and resources.apk), and
# writes the test_config.properties through which Robolectric finds them.
# Usage: android.sh <android-all jar>
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target

unpack() {  # unpack <aar folder> <classes folder>
    for aar in "$1"/*.aar; do
        dir=$target/aar/unpacked/$(basename "$aar" .aar)
        mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'; fi
    done
}
unpack "$target/aar/main" "$target/classes"
java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
    "$root/build/HiddenApiStripper.java" "$1" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" -A "$root/src/main/assets" \
    -S "$target"/aar/unpacked/com.android.support.appcompat-v7-*/res \
    -S "$target"/aar/unpacked/com.android.support.support-compat-*/res \
    -S "$target"/aar/unpacked/com.android.support.coordinatorlayout-*/res \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:com.brimevia.gameservice \
    -F "$target/resources.apk"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.tordalix
PROPS
