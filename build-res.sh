#!/usr/bin/env bash
# Packages the Android resources with Debian's aapt (run by Maven in generate-sources).
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class path,
# compiles src/main/res with theirs into target/resources.ap_ and generates the libraries' R
# classes into target/gen. The app keeps its committed R.java, so aapt's copy of it is dropped.
set -euo pipefail
T=target
rm -rf $T/aar $T/gen
mkdir -p $T/aar $T/gen $T/classes $T/test-classes/com/android/tools $T/assets

unpack() { # aar, classes dir
    local d=$T/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    return 0
}

packages=()
resources=()
for aar in $T/aars/*.aar; do
    unpack "$aar" $T/classes
    d=$T/aar/$(basename "$aar" .aar)
    [ -d "$d/res" ] || continue
    # aapt v1 reads neither <id name/>, format on android: attrs in styleables, nor @id/ before its @+id/.
    find "$d/res" -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|"@id/|"@+id/|g' {} +
    resources+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in $T/test-aars/*.aar; do unpack "$aar" $T/test-classes; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $T/gen -F $T/resources.ap_
rm $T/gen/com/selvitec/buxarCustomer/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=com.selvitec.buxarCustomer
PROPS
