#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin runs it in generate-sources).
#   1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files/<scope>/
#   2. puts each AAR's classes.jar (+ libs/*.jar) on the class path by extracting it into
#      target/classes (compile/runtime/provided scope) or target/test-classes (test scope)
#   3. links app res + every AAR's res against Debian's API-29 framework-res.apk:
#        AAPT_MODE=aapt2 (default): aapt2 compile + aapt2 link (both from Debian package 'aapt')
#        AAPT_MODE=aapt           : legacy `aapt package` (needs the res fixes below, and
#                                   cannot give any type other than attr the type id 0x7f01)
#      -> target/generated-sources/r/**/R.java (app package + --extra-packages of every library)
#      -> target/robolectric/resources.ap_ (+ R.txt)
#   4. writes com/android/tools/test_config.properties for Robolectric's binary resources
# Needs the Debian packages aapt, android-framework-res and unzip.
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
APP_PACKAGE=${3:?app package}
APP_EXTRA=${4:-}                         # more packages that use the app's R (app, app.entry, ...)
AAPT_MODE=${AAPT_MODE:-aapt2}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_RES_VERSION=${MAX_RES_VERSION:-29}   # framework-res.apk is API 29: drop library res dirs -v30 and up

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AAR_FILES=$TARGET/aar-files           # filled by dependency:copy-dependencies
AAR=$TARGET/aar                        # unpacked AARs
GEN_R=$TARGET/generated-sources/r
RES_OUT=$TARGET/robolectric            # resources.ap_, R.txt
TEST_CONFIG_DIR=$TARGET/generated-test-resources/robolectric/com/android/tools

die() { echo "android-res.sh: $*" >&2; exit 1; }
command -v "$AAPT_MODE" >/dev/null || die "'$AAPT_MODE' not found (apt-get install aapt android-framework-res)"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES missing (apt-get install android-framework-res)"
command -v unzip >/dev/null || die "unzip not found (apt-get install unzip)"

# ---- 0: the compile set: the files and folders named in compile-set.txt, plus stubs/sdk --------
SRC_OUT=$TARGET/compile-src
rm -rf "$SRC_OUT"; mkdir -p "$SRC_OUT"
# COMPILE_SET_EXTRA may name one more list (a developer's files on trial before they join compile-set.txt)
(cd "$BASEDIR/src/main/java" && cat "$BASEDIR/compile-set.txt" ${COMPILE_SET_EXTRA:+"$COMPILE_SET_EXTRA"} \
  | grep -v '^[[:space:]]*\(#\|$\)' | xargs -r cp -r --parents -t "$SRC_OUT")
[ -d "$BASEDIR/stubs/sdk" ] && cp -r "$BASEDIR/stubs/sdk/." "$SRC_OUT/"
echo "android-res.sh: $(find "$SRC_OUT" -name '*.java' -o -name '*.kt' | wc -l) source files in the compile set"

rm -rf "$AAR" "$GEN_R" "$RES_OUT"
mkdir -p "$AAR/main" "$AAR/test" "$GEN_R" "$RES_OUT" "$TARGET/classes" "$TARGET/test-classes" "$TEST_CONFIG_DIR"

# ---- 1+2: unpack AARs, extract their classes ------------------------------------------------
unpack() { # $1 = aar, $2 = main|test, $3 = class output dir
  local dir=$AAR/$2/$(basename "$1" .aar) j
  unzip -q -o "$1" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$3" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null \
      || [ $? -eq 11 ] || die "cannot extract $j"      # 11 = "excluded name not matched": fine
  done
}
shopt -s nullglob
for scope in compile runtime provided system; do
  for f in "$AAR_FILES/$scope"/*.aar; do unpack "$f" main "$TARGET/classes"; done
done
for f in "$AAR_FILES/test"/*.aar; do unpack "$f" test "$TARGET/test-classes"; done

# drop library resource dirs qualified for a newer API than framework-res.apk (values-v31, color-v31...)
for d in "$AAR"/main/*/res/*-v[0-9]*; do
  v=$(basename "$d" | sed -nE 's/.*-v([0-9]+)$/\1/p')
  [ -n "$v" ] && [ "$v" -gt "$MAX_RES_VERSION" ] && rm -rf "$d"
done

# ---- 3: link --------------------------------------------------------------------------------
# Libraries from lowest to highest precedence (a library's dependents override it; the app wins).
prio() {
  case "$1" in
    androidx.core.core) echo 10 ;;
    androidx.appcompat.appcompat-resources) echo 80 ;;
    androidx.appcompat.appcompat) echo 81 ;;
    com.google.android.material.material) echo 90 ;;
    *) echo 50 ;;
  esac
}
LIBS=()      # names of unpacked main AARs that have resources, lowest precedence first
PKGS=()      # Java packages that need an R class
for n in $(for d in "$AAR"/main/*/; do n=$(basename "$d"); echo "$(prio "$n") $n"; done | sort -k1,1n -k2,2 | cut -d' ' -f2); do
  dir=$AAR/main/$n
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then LIBS+=("$n"); fi
  if [ -s "$dir/R.txt" ]; then   # library code references <package>.R only when its R.txt is non-empty
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && PKGS+=("$p")
  fi
done
EXTRA=$( (printf '%s\n' "${PKGS[@]}"; tr ':' '\n' <<<"$APP_EXTRA") | grep . | sort -u | paste -sd: -)
A_ARGS=()
[ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")

if [ "$AAPT_MODE" = aapt2 ]; then
  FLAT=$TARGET/aapt2
  rm -rf "$FLAT"; mkdir -p "$FLAT"
  R_ARGS=()
  for n in "${LIBS[@]}"; do
    aapt2 compile --dir "$AAR/main/$n/res" -o "$FLAT/$n.zip"
    R_ARGS+=(-R "$FLAT/$n.zip")
  done
  aapt2 compile --dir "$APP_RES" -o "$FLAT/app.zip"
  R_ARGS+=(-R "$FLAT/app.zip")
  set -x
  aapt2 link \
    -o "$RES_OUT/resources.ap_" \
    --manifest "$MANIFEST" \
    -I "$FRAMEWORK_RES" \
    --auto-add-overlay \
    "${R_ARGS[@]}" "${A_ARGS[@]}" \
    --java "$GEN_R" \
    --custom-package "$APP_PACKAGE" \
    --extra-packages "$EXTRA" \
    --output-text-symbols "$RES_OUT/R.txt"
  { set +x; } 2>/dev/null
else
  # aapt (v1) needs some library resources rewritten:
  # a) <id name="x"/>                        -> <item type="id" name="x"/>  ("Found tag id where item is expected")
  # b) <attr format=".." name="android:x"/>  -> <attr name="android:x"/>    ("Attribute android:x has already been defined")
  # c) <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" ...>  ("Fraction types not allowed")
  for f in "$AAR"/main/*/res/values*/*.xml; do
    if grep -qE '<id name=|<attr [^>]*name="android:[^"]*"[^>]*format=|<attr format="[^"]*" name="android:|<dimen name="[^"]*">[-0-9.]+%' "$f"; then
      sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        "$f"
    fi
  done
  # d) libraries use @id/x before any @+id/x ("No resource found that matches the given name"):
  #    declare every id of the libraries' R.txt
  mkdir -p "$AAR/ids/res/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    cat "$AAR"/main/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print "  <item type=\"id\" name=\""$3"\"/>"}' | sort -u
    echo '</resources>'
  } > "$AAR/ids/res/values/ids.xml"
  # -S: first directory wins, so app, then libraries highest precedence first, then the ids
  S_ARGS=(-S "$APP_RES")
  for ((i=${#LIBS[@]}-1; i>=0; i--)); do S_ARGS+=(-S "$AAR/main/${LIBS[$i]}/res"); done
  S_ARGS+=(-S "$AAR/ids/res")
  set -x
  aapt package -f -m \
    --auto-add-overlay \
    -M "$MANIFEST" \
    -I "$FRAMEWORK_RES" \
    "${S_ARGS[@]}" "${A_ARGS[@]}" \
    --custom-package "$APP_PACKAGE" \
    --extra-packages "$EXTRA" \
    -J "$GEN_R" \
    --output-text-symbols "$RES_OUT" \
    -F "$RES_OUT/resources.ap_"
  { set +x; } 2>/dev/null
fi

# ---- 4: Robolectric binary-resources config ---------------------------------------------------
if [ ! -d "$ASSETS" ]; then ASSETS=$RES_OUT/assets; mkdir -p "$ASSETS"; fi
cat > "$TEST_CONFIG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$RES_OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-res.sh ($AAPT_MODE): $(find "$GEN_R" -name R.java | wc -l) R.java, ${#LIBS[@]} of $(ls "$AAR"/main | wc -l) main AARs with res, $(ls "$AAR"/test | wc -l) test AARs"
