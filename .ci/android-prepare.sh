#!/usr/bin/env bash
# Android part of the build, run by Maven in generate-sources (and by .ci/tree-compile.sh):
#   android-prepare.sh [R_DIR APK]
# 1. unpacks each AAR of target/aar-paths.txt under target/aar/NAME once; its classes.jar and libs/*.jar go to
#    target/aar-classes and target/classes (androidx.test's to target/test-classes), where javac and surefire see them;
#    aapt v1 can't read some aapt2-only syntax of newer AARs' res, so the unpacked copy is rewritten;
# 2. makes R (final ids) from src/main/res + the AARs' res with Debian's aapt, and the resource apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
RDIR=${1:-$T/generated-sources/r}
APK=${2:-$T/android/resources.ap_}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/aar-classes" "$T/classes" "$T/test-classes" "$RDIR" "$(dirname "$APK")"
res=(); pkgs=()
for aar in $(tr ':' '\n' < "$T/aar-paths.txt"); do
    d="$T/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
            find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
            find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
        fi
        dest="$T/aar-classes"
        case "$aar" in */androidx/test/*) dest="$T/test-classes";; esac
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$dest" || [ $? -le 1 ]; fi   # 1: a warning (Bugly ships an empty classes.jar)
        done
    fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
if [ "$RDIR" = "$T/generated-sources/r" ]; then
    cp -r "$T/aar-classes/." "$T/classes/"
fi
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'cool.welearn.xsz' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res[@]}" "${assets[@]}" -J "$RDIR" -F "$APK" --extra-packages "$extra"
