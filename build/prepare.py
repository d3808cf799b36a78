#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (exec-maven-plugin).

1. Copies src/main/java into target/src-main-java, leaving out the files that build/excluded.txt
   names (kotlin-maven-plugin has no excludes).
2. Unpacks each AAR's classes.jar and libs/*.jar (Maven puts no AAR on a class path): compile and
   runtime ones into target/classes, test ones into target/test-classes.
3. Merges the AARs' manifests into the app's, rewrites the AARs' res/ so that Debian's aapt
   (API 29 framework) can read them, links everything with aapt and writes R.java for the app and
   for each AAR package.
4. Writes Robolectric's test_config.properties.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(BASE, "target")
PKG = "com.logo.maker.studio"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
A = "{http://schemas.android.com/apk/res/android}"
ET.register_namespace("android", "http://schemas.android.com/apk/res/android")
ET.register_namespace("tools", "http://schemas.android.com/tools")
ET.register_namespace("app", "http://schemas.android.com/apk/res-auto")


def copy_sources():
    excluded = set()
    with open(os.path.join(BASE, "build", "excluded.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    src, dst = os.path.join(BASE, "src", "main", "java"), os.path.join(T, "src-main-java")
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel in excluded or not name.endswith((".kt", ".java")):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, name), os.path.join(dst, rel))


def aars():
    out = []
    for scope in ("compile", "runtime", "provided", "test"):
        for p in sorted(glob.glob(os.path.join(T, "aars", scope, "*.aar"))):
            out.append((scope, p))
    return out


def stamp_of(items):
    h = hashlib.sha1()
    for p in items:
        h.update(p.encode())
        h.update(str(os.path.getmtime(p)).encode())
    return h.hexdigest()


def unpack_classes(all_aars):
    for scope, aar in all_aars:
        dest = os.path.join(T, "test-classes" if scope == "test" else "classes")
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    with z.open(n) as jf, zipfile.ZipFile(jf) as j:
                        for e in j.namelist():
                            if e.endswith("/") or e.startswith("META-INF/") and e.endswith((".SF", ".RSA", ".DSA")):
                                continue
                            j.extract(e, dest)


# ---------------------------------------------------------------- framework knowledge
def framework_names():
    cache = os.path.join(T, "framework-names.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+):", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    with open(cache) as f:
        return set(f.read().split())


FW = None
REF = re.compile(r"[@?](?:\*)?android:(?:(\w+)/)?([\w.]+)")


def known_android(value, default_type="attr"):
    """False where value names an android resource that the API 29 framework lacks."""
    for typ, name in REF.findall(value or ""):
        typ = typ or default_type
        if typ in ("id",):
            continue
        if f"{typ}/{name}" not in FW and not (typ == "style" and f"style/{name.replace('.', '_')}" in FW):
            return False
    return True


# ---------------------------------------------------------------- res rewriting
QUAL_V = re.compile(r"-v(\d+)(?=$|-)")


def rewrite_res(src, dst):
    os.makedirs(dst, exist_ok=True)
    macros = {}
    for vf in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(vf, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()

    def expand(text):
        for _ in range(5):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        return text
    for d in sorted(os.listdir(src)):
        m = QUAL_V.search(d)
        if m and int(m.group(1)) >= 30:
            continue
        for f in sorted(os.listdir(os.path.join(src, d))):
            sp = os.path.join(src, d, f)
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy2(sp, os.path.join(dst, d, f))
                continue
            text = expand(open(sp, encoding="utf-8").read())
            if d.startswith("values"):
                text = rewrite_values(text)
            else:
                text = rewrite_xml_file(text, os.path.join(dst, d), f)
            if text is not None:
                with open(os.path.join(dst, d, f), "w", encoding="utf-8") as out:
                    out.write(text)


def rewrite_values(text):
    root = ET.fromstring(text.encode("utf-8"))
    for el in list(root):
        tag, name = el.tag, el.get("name", "")
        if tag == "macro":
            root.remove(el)
            continue
        if tag == "id" and name:
            el.tag = "item"
            el.set("type", "id")
            el.text = None
        if tag == "dimen" and (el.text or "").strip().endswith("%"):
            el.tag = "item"
            el.set("type", "dimen")
            el.set("format", "fraction")
        if tag == "declare-styleable":
            seen = set()
            for a in list(el):
                an = a.get("name", "")
                if an in seen:
                    el.remove(a)
                    continue
                seen.add(an)
                if an.startswith("android:"):
                    if f"attr/{an[8:]}" not in FW:
                        a.set("name", "android_" + an[8:])
                        a.set("format", a.get("format") or "color")
                    elif "format" in a.attrib:
                        del a.attrib["format"]
            continue
        if tag in ("style", "array", "string-array", "integer-array", "plurals", "attr"):
            if tag == "style" and not known_android(el.get("parent", ""), "style"):
                el.set("parent", "")
            for it in list(el):
                iname = it.get("name", "")
                if (iname.startswith("android:") and f"attr/{iname[8:]}" not in FW) or not known_android(it.text, "attr"):
                    el.remove(it)
            continue
        if not known_android(el.text, tag if tag != "item" else el.get("type", "attr")):
            root.remove(el)
            continue
    return ET.tostring(root, encoding="unicode")


def rewrite_xml_file(text, folder, fname):
    text = text.replace("@id/", "@+id/")
    root = ET.fromstring(text.encode("utf-8"))
    counter = [0]

    def walk(el):
        for k in list(el.attrib):
            if k.startswith(A) and f"attr/{k[len(A):]}" not in FW:
                del el.attrib[k]
            elif not known_android(el.attrib[k], "attr"):
                del el.attrib[k]
            elif k.startswith("{http://schemas.android.com/tools}"):
                del el.attrib[k]
        for child in list(el):
            if child.tag == "{http://schemas.android.com/aapt}attr":
                counter[0] += 1
                inner = list(child)[0]
                new = f"{fname[:-4]}_aapt_{counter[0]}"
                with open(os.path.join(folder, new + ".xml"), "w", encoding="utf-8") as out:
                    walk(inner)
                    out.write(ET.tostring(inner, encoding="unicode"))
                aname = child.get("name")
                ns, _, local = aname.partition(":")
                key = (A if ns == "android" else "{http://schemas.android.com/apk/res-auto}") + local
                el.remove(child)
                el.set(key, "@drawable/" + new)
            else:
                walk(child)

    walk(root)
    return ET.tostring(root, encoding="unicode")


# ---------------------------------------------------------------- manifest merge
def merge_manifest(all_aars, work):
    app = ET.parse(os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
    root = app.getroot()
    appel = root.find("application")
    have = {(c.tag, c.get(A + "name")): c for c in appel}
    perms = {p.get(A + "name") for p in root.findall("uses-permission")}
    for scope, aar in all_aars:
        if scope == "test":
            continue
        with zipfile.ZipFile(aar) as z:
            if "AndroidManifest.xml" not in z.namelist():
                continue
            m = ET.fromstring(z.read("AndroidManifest.xml").replace(b"${applicationId}", PKG.encode()))
        for p in m.findall("uses-permission"):
            n = p.get(A + "name")
            if n not in perms:
                perms.add(n)
                clean(p)
                root.insert(0, p)
        a = m.find("application")
        if a is None:
            continue
        for c in a:
            key = (c.tag, c.get(A + "name"))
            clean(c)
            if key in have:
                names = {(g.tag, g.get(A + "name")) for g in have[key]}
                for g in c:
                    if (g.tag, g.get(A + "name")) not in names:
                        have[key].append(g)
            else:
                have[key] = c
                appel.append(c)
    out = os.path.join(work, "AndroidManifest.xml")
    app.write(out, encoding="utf-8", xml_declaration=True)
    return out


def clean(el):
    for k in list(el.attrib):
        if k.startswith("{http://schemas.android.com/tools}") or (k.startswith(A) and f"attr/{k[len(A):]}" not in FW):
            del el.attrib[k]
    for c in el:
        clean(c)


# ---------------------------------------------------------------- R files
def read_rtxt(path):
    syms = []
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                syms.append(parts)
    return syms


def write_r(package, symbols, final, out_root, final_fields):
    by_type = {}
    for kind, typ, name, _ in symbols:
        by_type.setdefault(typ, []).append((kind, name))
    lines = [f"package {package};", "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append(f"  public static final class {typ} {{")
        seen = set()
        for kind, name in by_type[typ]:
            if name in seen:
                continue
            seen.add(name)
            val = final.get((typ, name))
            if val is None:
                val = "{ }" if kind == "int[]" else "0"
            mod = "final " if final_fields else ""
            lines.append(f"    public static {mod}{kind} {name} = {'new int[] ' if kind == 'int[]' else ''}{val};")
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out_root, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def link(all_aars):
    work = os.path.join(T, "android")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    res_dirs, packages = [], []
    for scope, aar in all_aars:
        if scope == "test":
            continue
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if "AndroidManifest.xml" in names:
                pkg = ET.fromstring(z.read("AndroidManifest.xml")).get("package")
            else:
                pkg = None
            raw = os.path.join(work, "raw", name)
            if any(n.startswith("res/") for n in names) or "R.txt" in names:
                z.extractall(raw, [n for n in names if n.startswith("res/") or n == "R.txt"])
        if os.path.isdir(os.path.join(raw, "res")):
            out = os.path.join(work, "res", name)
            rewrite_res(os.path.join(raw, "res"), out)
            res_dirs.append(out)
        if pkg and os.path.exists(os.path.join(raw, "R.txt")):
            packages.append((pkg, os.path.join(raw, "R.txt")))
    manifest = merge_manifest(all_aars, work)
    gen = os.path.join(T, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    assets = os.path.join(BASE, "src", "main", "assets")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest, "-I", FRAMEWORK,
           "-J", gen, "--output-text-symbols", work, "-F", os.path.join(work, "resources.ap_")]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-S", os.path.join(BASE, "src", "main", "res")]
    for r in res_dirs:
        cmd += ["-S", r]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("aapt failed")
    final = {}
    for kind, typ, name, val in read_rtxt(os.path.join(work, "R.txt")):
        final[(typ, name)] = val.strip()
    done = {PKG}
    for pkg, rtxt in packages:
        if pkg in done:
            continue
        done.add(pkg)
        write_r(pkg, read_rtxt(rtxt), final, gen, False)
    return manifest, os.path.join(work, "resources.ap_")


def main():
    global FW
    os.makedirs(T, exist_ok=True)
    copy_sources()
    all_aars = aars()
    inputs = [p for _, p in all_aars] + [os.path.join(BASE, "src", "main", "AndroidManifest.xml"), __file__]
    for root, _, files in os.walk(os.path.join(BASE, "src", "main", "res")):
        inputs += [os.path.join(root, f) for f in files]
    stamp = stamp_of(inputs)
    stamp_file = os.path.join(T, "android.stamp")
    gen_r = os.path.join(T, "generated-sources", "aapt", *PKG.split("."), "R.java")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(gen_r) \
            and os.path.isdir(os.path.join(T, "classes", "androidx")):
        return
    FW = framework_names()
    unpack_classes(all_aars)
    manifest, apk = link(all_aars)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={PKG}\n")
    with open(stamp_file, "w") as f:
        f.write(stamp)


if __name__ == "__main__":
    main()
