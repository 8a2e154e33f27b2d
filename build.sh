#!/usr/bin/env bash
# Builds R and resources with aapt, then runs Maven with the arguments.
set -e
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/x" "$t/gen" && mkdir -p "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"
mvn -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
for aar in "$t"/aar/*.aar; do
  d=$t/x/$(basename "$aar") && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  [ ! -f "$d/classes.jar" ] || (cd "$t/classes" && jar xf "$d/classes.jar")
  [ ! -d "$d/res" ] || { S+=" -S $d/res"; P+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"); }
done
find "$t/x" -path '*/res/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S -A src/main/assets --extra-packages "${P#:}" -J "$t/gen" -F "$t/resources.ap_"
echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
mvn "$@"
