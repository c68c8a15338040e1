#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of each AAR on the class path and links the
# app's resources with those of the AARs through Debian's aapt2, giving every package's R and the
# resource package Robolectric reads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; work="$target/aapt"; gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/test-libs" "$work/unpacked" "$work/flat" "$target/classes" "$target/test-classes/com/android/tools" "$gen"

extra=(); libs=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$work/unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  # androidx.test:monitor is for the tests alone (surefire's additionalClasspathElements).
  dest="$target/classes"; case "$name" in monitor-*) dest="$target/test-libs" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$work/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
    libs+=(-R "$work/flat/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

rm -f "$work/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
packages="$(IFS=:; echo "${extra[*]}")"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link --auto-add-overlay -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  "${assets[@]}" "${libs[@]}" -R "$work/app.zip" --java "$gen" --extra-packages "$packages" -o "$target/app.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.example.administrator.yidiankuang
PROPS
