#!/usr/bin/env bash
# Unpacks each AAR (classes for the compilers and surefire, res/ for aapt), makes R
# (target/generated-sources/r) and the resource table (target/resources.ap_) with Debian's
# aapt, and writes the file that tells Robolectric where they are.
set -euo pipefail
T="${1:-target}"
unpack() { # $1 folder of .aar files, $2 where they unpack, $3 class directory
  mkdir -p "$3"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$3"
    done
    if [ -d "$d/res" ]; then
      # Debian's aapt (aapt1) reads the AARs' resources only after these rewrites
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
        -e 's/(<attr [^>]*)format="[^"]*" ([^>]*name="android:)/\1\2/g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
  done
}
unpack "$T/aar-files" "$T/aars" "$T/classes"
unpack "$T/test-aar-files" "$T/test-aars" "$T/test-classes"
res=(-S src/main/res)
pkgs=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
pkgs+=(com.dl.niuniu.small.widget com.dl.nn.widget com.sdk.payment com.kwad.sdk com.bytedance.sdk.openadsdk)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"
abs=$(cd "$T" && pwd)
root=$(pwd)
mkdir -p "$abs/test-classes/com/android/tools"
cat > "$abs/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$abs/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.dl.niuniu.small
PROPS
