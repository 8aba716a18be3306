#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies, puts their classes on the
# class path, and runs aapt once to make R for the app and every library plus the compiled resources
# (resources.ap_) that Robolectric reads through test_config.properties.
set -euo pipefail
BD="$1"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$BD/aar" "$BD/classes" "$BD/test-classes/com/android/tools" "$BD/generated-sources/r"
RES=(-S "$ROOT/src/main/res"); PKGS=()
for f in "$BD"/aars/*.aar; do
  n=$(basename "$f" .aar); d="$BD/aar/$n"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    case "$n" in monitor-*|tracing-*) out="$BD/test-classes" ;; *) out="$BD/classes" ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  fi
  case "$n" in monitor-*|tracing-*) continue ;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$BD/generated-sources/r" -F "$BD/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
cat > "$BD/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$BD/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.lansalio.wzcj
P
