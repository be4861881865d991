#!/usr/bin/env bash
# What Maven can't do for this Android app: unpack the .aar libraries (their classes go to
# target/classes), compile and link every res/ with aapt2 into resources.ap_, generate the
# libraries' R classes, check that the app's resource ids are R.java's, and tell Robolectric
# where the resources are (com/android/tools/test_config.properties).
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
libs=() pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$d/res" -o "$d/res.zip"
    libs+=(-R "$d/res.zip")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
rm -rf "$T/classes/META-INF"
aapt2 compile --dir src/main/res -o "$T/res/app.zip"
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" \
  -R "$T/res/app.zip" --java "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --output-text-symbols "$T/R.txt" \
  -o "$T/resources.ap_"
rm "$T/generated-sources/r/ru/belvitra/myinnor/R.java"

# Every name of R.java that the table holds must keep R.java's id.
awk '/static final class/ {type=$5} /static final int/ {printf "%s %s 0x%08x\n", type, $5, $7}' \
  src/main/java/ru/belvitra/myinnor/R.java | sort > "$T/R.java.ids"
awk '$1=="int" {print $2, $3, $4}' "$T/R.txt" | sort > "$T/R.txt.ids"
wrong=$(join -j1 <(awk '{print $1"/"$2, $3}' "$T/R.java.ids" | sort) \
               <(awk '{print $1"/"$2, $3}' "$T/R.txt.ids" | sort) | awk '$2 != $3')
if [ -n "$wrong" ]; then
  echo "Resource ids differ from R.java; res/values/public.xml needs:"
  echo "$wrong" | awk '{split($1, n, "/"); printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", n[1], n[2], $2}'
  [ "${IDCHECK:-}" = warn ] || exit 1
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=ru.belvitra.myinnor
PROPS
