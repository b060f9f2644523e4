#!/usr/bin/env bash
# Maven puts no .aar on a classpath: this unpacks each AAR's classes.jar into target/classes
# (test-only AARs into target/test-classes), then runs Debian's aapt to make R and the resources
# apk that Robolectric loads. Called by the pom in generate-sources with the target folder.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # aar, classes folder
  local dir="$aars/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
  fi
  # exit 11: a classes.jar holding nothing but META-INF
  unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
}

compile_aars=$(tr ':' '\n' < "$target/aar-compile.txt")
for aar in $(tr ':' '\n' < "$target/aar-test.txt"); do
  if grep -qxF "$aar" <<< "$compile_aars"; then
    unpack "$aar" "$target/classes"
  else
    unpack "$aar" "$target/test-classes"
  fi
done

# App resources first, then the AARs' resources, dependents before dependencies.
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" \
  -S "$aars/appcompat-1.0.2/res" \
  -S "$aars/recyclerview-1.0.0/res" \
  -S "$aars/core-1.0.1/res" \
  -S "$aars/coordinatorlayout-1.0.0/res" \
  -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages androidx.appcompat:androidx.recyclerview:androidx.core:androidx.coordinatorlayout \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
