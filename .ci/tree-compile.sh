#!/usr/bin/env bash
# The whole-tree compile: javac over every file of src/main/java but the stay-outs that README.md names ("Files left
# out of the build"), with stubs/ and a fresh R, even while it fails. Its log is what
# `python3 ../shared/areas.py OUT/compile.log [AREA]` counts.
#   bash .ci/tree-compile.sh [OUT]      (OUT defaults to target/tree)
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-target/tree}
rm -rf "$OUT/classes" "$OUT/r" "$OUT/compile.log"; mkdir -p "$OUT/classes" "$OUT/r"
[ -f target/aar-paths.txt ] || mvn -B -q generate-sources || exit 1
bash .ci/android-prepare.sh "$OUT/r" "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log"; exit 1; }
grep -o '^- `src/main/java/[^`]*`' README.md | tr -d '`' | cut -c3- > "$OUT/stay-out.txt"
{ find src/main/java -name '*.java' | grep -vxF -f "$OUT/stay-out.txt"; find stubs "$OUT/r" -name '*.java'; } > "$OUT/files.txt"
javac -J-Xmx6g -Xmaxerrs 1000000 -nowarn -encoding UTF-8 -source 17 -target 17 -implicit:none \
    -cp "$(cat target/classpath.txt):target/aar-classes" -sourcepath "src/main/java:stubs/java:stubs/server:$OUT/r" \
    -d "$OUT/classes" @"$OUT/files.txt" > "$OUT/compile.log" 2>&1
rc=$?
echo "javac exit $rc; $(grep -c ': error:' "$OUT/compile.log") errors; log: $OUT/compile.log"
