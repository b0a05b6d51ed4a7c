#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
puts their classes on the class path, and runs Debian's aapt (v1) over the app's resources and
theirs, writing R for the app and each library and the resource package Robolectric loads.

aapt v1 refuses a few constructs in newer library resources, so it reads patched copies:
forward @id/x references become @+id/x, <id name="x"/> becomes an id item, attributes of the
android namespace inside declare-styleable lose their format, an attr listed twice in one
styleable stays once, and folders qualified -v30 and higher are dropped.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# AARs that only the tests use: their classes go on the test class path alone.
TEST_ONLY = ("monitor-", "espresso-idling-resource-")


def patch_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            tag = a.group(0)
            if name.startswith("android:"):
                tag = re.sub(r'\sformat="[^"]*"', "", tag)
            if name in seen and tag.endswith("/>"):
                return ""
            seen.add(name)
            return tag

        return re.sub(r"<attr\s[^>]*>", attr, m.group(0))

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(src, dst):
    for folder in sorted(os.listdir(src)):
        api = re.search(r"-v(\d+)$", folder)
        if api and int(api.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if name.endswith(".xml"):
                with open(s, encoding="utf-8") as f:
                    text = f.read()
                if folder.startswith("values"):
                    text = patch_values(text)
                else:
                    text = re.sub(r'"@id/', '"@+id/', text)
                with open(d, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(s, d)


def extract_classes(aar, dest):
    os.makedirs(dest, exist_ok=True)
    for entry in aar.namelist():
        if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
            with zipfile.ZipFile(aar.open(entry)) as jar:
                for member in jar.namelist():
                    if member.endswith((".class", ".kotlin_module")):
                        jar.extract(member, dest)


def main():
    packages, res_dirs = [], []
    shutil.rmtree(os.path.join(TARGET, "aar-res"), ignore_errors=True)
    for path in sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar"))):
        name = os.path.basename(path)[:-4]
        with zipfile.ZipFile(path) as aar:
            test_only = name.startswith(TEST_ONLY)
            extract_classes(aar, os.path.join(TARGET, "test-aar-classes" if test_only else "classes"))
            if test_only:
                continue
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            if any(e.startswith("res/") and not e.endswith("/") for e in aar.namelist()):
                raw = os.path.join(TARGET, "aar-raw", name)
                shutil.rmtree(raw, ignore_errors=True)
                aar.extractall(raw, [e for e in aar.namelist() if e.startswith("res/")])
                res = os.path.join(TARGET, "aar-res", name)
                copy_res(os.path.join(raw, "res"), res)
                res_dirs.append(res)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "app.ap_"),
            "--extra-packages", ":".join(sorted(set(packages)))]
    sys.exit(subprocess.call(cmd))


if __name__ == "__main__":
    main()
