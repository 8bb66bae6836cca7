#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes onto the class path, their res/ to aapt)
# and generates R and resources.ap_ with Debian's aapt. Argument: the build directory.
set -e
base=$(cd "$(dirname "$0")" && pwd)
cd "$1"
rm -rf aar-x && mkdir -p aar-x classes test-classes tmp generated-sources/r
res=() pkgs=()
for a in aars/main/*.aar aars/test/*.aar; do
  n=$(basename "$a" .aar) d=aar-x/$(basename "$a" .aar)
  [ -d "$d" ] && continue
  out=classes; [[ $a == aars/test/* ]] && out=test-classes
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d $out -x 'META-INF/*' || [ $? = 11 ]; }; done
  if [ $out = classes ] && [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs+=("$pkg")
    case $pkg in androidx.*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res") ;; esac
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  -J generated-sources/r -F resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
