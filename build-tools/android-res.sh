#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): copies the compiled part of src/main/java
# (all but the files in not-compiled.txt) and makes the protobuf classes, puts the AARs' classes on the class path and has
# Debian's aapt make the R classes and the resource table that Robolectric reads.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"

rm -rf "$out/src" "$out/generated-sources/r"
mkdir -p "$out/src" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"
cut -f1 not-compiled.txt | sed -n 's#^src/main/java/##p' > "$out/excluded.txt"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' \
  | grep -vxF -f "$out/excluded.txt" | tar -cf - -T -) | tar -C "$out/src" -xf -
# the protobuf classes of src/main/proto, made by the protoc that Maven fetched for this machine
chmod +x "$out/protoc/protoc.exe"
"$out/protoc/protoc.exe" --java_out="$out/src" -Isrc/main/proto src/main/proto/*.proto

rm -rf "$out/aar"; mkdir -p "$out/aar"
for f in "$out"/aar-files/*.aar; do unzip -qo "$f" -d "$out/aar/$(basename "$f" .aar)"; done

res_args=()
packages=()
for aar in "$out"/aar/*/; do
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -x "META-INF/*" -d "$out/classes" 2>/dev/null || true; fi
  for jar in "$aar"/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -x "META-INF/*" -d "$out/classes" 2>/dev/null || true; fi; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
# R classes of the app's own modules share the app's ids.
packages+=(com.telmeno.core com.syvetor.basis com.syvetor.syhsdk com.telmeno.core.contentsdk com.telmeno.core.contentsdk.base com.telmeno.core.contentsdk.baidu
  com.telmeno.core.baiducore com.telmeno.core.csjcore com.telmeno.core.kuaishoucore com.telmeno.core.sigmobcore)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.syvetor.drama
PROPS
