#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources). Turns the AARs/jars that dependency:copy put in
# target/android-deps/{main,test} into: classes in target/classes (main) / target/test-classes (test),
# R.java for the app (aapt) + a trimmed R for every library package (from its R.txt) (target/generated-sources/r), a resource apk, and
# Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
BASEDIR="$1"; APP_PACKAGE="$2"; FRAMEWORK="$3"
T="$BASEDIR/target"; DEPS="$T/android-deps"; X="$T/aar"; GEN="$T/generated-sources/r"
command -v aapt >/dev/null && command -v unzip >/dev/null || { echo "aapt/unzip not found: apt-get install -y aapt unzip" >&2; exit 1; }
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

unpack_classes() { # $1 = aar|jar file, $2 = classes dir
  local f="$1" out="$2" n; n=$(basename "$f"); n="${n%.*}"
  case "$f" in
    *.jar) unzip -qo "$f" -d "$out" ;;
    *.aar) mkdir -p "$X/$n"; unzip -qo "$f" -d "$X/$n"
           [ -f "$X/$n/classes.jar" ] && unzip -qo "$X/$n/classes.jar" -d "$out"
           for j in "$X/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done; true ;;
  esac
}
for f in "$DEPS"/main/*.aar "$DEPS"/main/*.jar; do [ -f "$f" ] && unpack_classes "$f" "$T/classes"; done
for f in "$DEPS"/test/*.aar; do [ -f "$f" ] && unpack_classes "$f" "$T/test-classes"; done
# recyclerview-swipe 1.1.4 is built on the support library: its classes are moved to the AndroidX names
python3 "$BASEDIR/build-tools/jetify.py" "$T/classes"
# jar metadata that must not describe target/classes (multi-release / JPMS / signatures)
rm -rf "$T"/classes/META-INF/versions "$T"/classes/module-info.class "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/MANIFEST.MF

# aapt1 (Debian's, v0.2) chokes on two aapt2-era spellings that even these older AARs carry; rewrite the extracted copies:
#  <id name="x"/> -> <item type="id" name="x"/>   (lifecycle >= 2.3 / savedstate >= 1.1 view-tree owner ids; activity >= 1.2,
#                                                  i.e. registerForActivityResult, needs them)
#  <attr format="dimension" name="android:translationX"/> inside a styleable -> <attr name="android:translationX"/>
#                                                 (constraintlayout 2.x MotionLayout styleables; aapt1: "already been defined")
for v in "$X"/*/res/values*/*.xml; do
  [ -f "$v" ] && sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                           -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' "$v"
done

# aapt1 also rejects a forward @id/x (an id declared further down the layout), which material >= 1.3 and some third-party
# layouts use: declare it where it is used (@+id/x is harmless when the id exists already)
for v in "$X"/*/res/layout*/*.xml; do [ -f "$v" ] && sed -i -e 's#"@id/#"@+id/#g' "$v"; done

# -S: app res first (wins), then every library res dir (overlays, --auto-add-overlay); packages of all libraries
RES=(-S "$BASEDIR/src/main/res"); PKGS=""
for d in "$X"/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && case ":$PKGS:" in *":$p:"*) ;; *) PKGS="$PKGS:$p";; esac
done
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
APK="$T/app-resources.ap_"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors --output-text-symbols "$T" \
  -M "$BASEDIR/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$APK"
set +x
# R.navigation: Debian's aapt rejects res/navigation, so the graphs live in res/xml (a graph is read with getXml, which
# takes any xml id). Each res/xml file whose root is <navigation> also gets a field in a navigation class of R (and a
# line in R.txt, for the trimmed R classes below) holding its R.xml id, so R.navigation.x == R.xml.x.
NAV=""
for g in "$BASEDIR"/src/main/res/xml/*.xml; do
  [ -f "$g" ] && grep -q '<navigation' "$g" || continue
  n=$(basename "$g" .xml); v=$(awk -v n="$n" '$2=="xml" && $3==n {print $4}' "$T/R.txt")
  NAV="$NAV        public static final int $n = $v;\n"; echo "int navigation $n $v" >> "$T/R.txt"
done
APP_R="$GEN/${APP_PACKAGE//.//}/R.java"
[ -n "$NAV" ] && sed -i '$d' "$APP_R" && printf '    public static final class navigation {\n%b    }\n}\n' "$NAV" >> "$APP_R"
# Library R classes: AAR code reads its own package's R fields at run time (getstatic; they were non-final when it was
# compiled). aapt --extra-packages would write a full copy of the app R (~2.4 MB source) per package; instead write, per
# library, just the symbols its R.txt lists, with the ids/arrays/indices aapt gave them in the app's R.txt.
for d in "$X"/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] || continue
  out="$GEN/${p//.//}/R.java"; mkdir -p "$(dirname "$out")"
  [ -f "$out" ] && cat "$out.txt" "$d/R.txt" > "$out.tmp" || cp "$d/R.txt" "$out.tmp"   # two AARs, one package
  mv "$out.tmp" "$out.txt"
  awk -v pkg="$p" '
    NR==FNR { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2" "$3]=v; typ[$2" "$3]=$1; next }
    ($2" "$3) in val && !seen[$2" "$3]++ { k=$2" "$3; body[$2]=body[$2] "    public static " (typ[k]=="int" ? "final int " : "final int[] ") $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]; print "}" }
  ' "$T/R.txt" "$out.txt" > "$out"
done
# R classes of the app's own modules (the sources import com.quatenix.modulebase.R, com.quatenix.kefu.R, ... next to
# com.quatenix.dormelix.R): one app, one resource table, so each gets the app's ids, trimmed to the symbols that the
# files naming it (importing it, or in its package) use.
SRC="$BASEDIR/src/main/java"
for p in $(grep -rhoE '^import ([a-z][A-Za-z0-9_]*\.)+R;?$' "$SRC" | sed -e 's/^import //' -e 's/\.R;\?$//' | sort -u); do
  out="$GEN/${p//.//}/R.java"
  [ "$p" = "$APP_PACKAGE" ] || [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  { grep -rlE "^import ${p//./\\.}\.R;?$|^package ${p//./\\.};?$" "$SRC" | xargs grep -hoE '\bR\.[a-z_]+\.[A-Za-z0-9_]+' \
      | awk -F. '{print "int " $2 " " $3 " 0"}' | sort -u; } > "$out.txt"
  awk -v pkg="$p" '
    NR==FNR { v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2" "$3]=v; typ[$2" "$3]=$1; next }
    ($2" "$3) in val && !seen[$2" "$3]++ { k=$2" "$3; body[$2]=body[$2] "    public static " (typ[k]=="int" ? "final int " : "final int[] ") $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]; print "}" }
  ' "$T/R.txt" "$out.txt" > "$out"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
[ -d "$BASEDIR/src/main/assets" ] && echo "android_merged_assets=$BASEDIR/src/main/assets" >> "$T/test-classes/com/android/tools/test_config.properties"
echo "android-res: $(ls "$DEPS"/main | wc -l) libs, $(find "$GEN" -name R.java | wc -l) R classes -> $APK"
