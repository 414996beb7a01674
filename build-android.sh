#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that the dependency plugin listed, puts their
# classes where javac, kotlinc and surefire see them, and links the app's and the AARs' res/ with
# Debian's aapt into target/app.ap_ and the R classes.
#   $1 target directory   $2 framework-res.apk to link against
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")" && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# unpack <aar> <class dir>: classes.jar and libs/*.jar go into the class dir
unpack() {
    local aar=$1 out=$2 dir
    dir=$aars/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 reads neither <id name=".."/> nor a format on android: attrs, nor forward @id refs
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
            find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
        fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    return 0
}

main_list=$(tr ':' '\n' < "$target/aars-main.txt")
res_args=()
packages=jaltenex.Dainadeviceinfo:com.applovin.sdk
for aar in $main_list; do
    unpack "$aar" "$target/classes"
    dir=$aars/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    fi
done
for aar in $(tr ':' '\n' < "$target/aars-test.txt"); do
    grep -qxF "$aar" <<< "$main_list" || unpack "$aar" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/app.ap_"
