#!/bin/bash
# Build step run by the pom (generate-sources): puts the unpacked AARs' classes on the
# class path (target/classes), and makes R and the resources apk with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mkdir -p $T/classes $T/generated-sources/r
for a in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && jar xf "$a")
done
RES=(-S src/main/res)
PKGS=()
for d in $T/aar/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && (cd $T/classes && jar xf "$j")
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    RES+=(-S "${d}res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
PKGS+=(cn.belreren.base)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FRAMEWORK" \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.apk
