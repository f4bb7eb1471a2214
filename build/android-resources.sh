#!/usr/bin/env bash
# Android steps that plain Maven lacks, run in generate-sources:
#  1. unpack the AARs that Maven resolved: classes.jar (+ libs/*.jar) into target/classes
#     (test-only AARs into target/test-classes), res/ and manifest kept for aapt;
#  2. aapt builds R (app and library packages) and the resource package;
#  3. Robolectric's test_config.properties points at the manifest and that package.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aar_dir="$target/aar"
gen="$target/generated-sources/r"
mkdir -p "$aar_dir" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

read_list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }

unpack() { # aar, classes dir
  local aar=$1 out=$2 name dir
  name=$(echo "$aar" | sed "s|.*/repository/||; s|/|_|g; s|\.aar$||")
  dir="$aar_dir/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out"
  done
  echo "$dir"
}

main_dirs=()
while read -r aar; do main_dirs+=("$(unpack "$aar" "$target/classes")"); done < <(read_list "$target/aars-main.txt")
while read -r aar; do
  grep -qF "$aar" "$target/aars-main.txt" || unpack "$aar" "$target/test-classes" > /dev/null
done < <(read_list "$target/aars-test.txt")

res_args=(-S "$base/src/main/res")
packages=()
for dir in "${main_dirs[@]}"; do
  # AndroidX (brought by play-services-vision) repeats the support libraries' attributes: classes only.
  case "$dir" in */androidx_*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package com.valratro.aqa --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.valratro.aqa
PROPS
