#!/usr/bin/env bash
# Unpacks the AARs, puts their classes on the classpaths and makes R and the resource package with aapt.
# Called by Maven (antrun, generate-sources): build-res.sh <basedir> <target> <framework-res.apk> <android-all.jar>
set -euo pipefail
base=$1 target=$2 framework=$3 androidall=$4
app_package=com.raltalor.purple.android

rm -rf "$target/aars" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/android" "$target/android/assets" "$target/tmp"
# the app's assets (the resource files it ships, see PurpleAppResourcesManager) for Robolectric
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$target/android/assets/"; fi
res_dirs=() packages=()
for scope in main test; do
  [ -d "$target/aar-files/$scope" ] || continue
  classes="$target/classes"; [ $scope = test ] && classes="$target/test-classes"
  for aar in "$target/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aars/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
    done
    [ $scope = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 doesn't know aapt2's <id name="..."/> shorthand
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
      res_dirs+=(-S "$dir/res")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_dirs[@]}" -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/android/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/android/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$app_package
android_merged_assets=$target/android/assets
PROPS
echo "org.robolectric\:android-all\:15-robolectric-14663667-2=$androidall" > "$target/test-classes/robolectric-deps.properties"
