#!/usr/bin/env python3
"""Build step for the AARs and resources, run by Maven in generate-sources (cwd: project root).

1. Unpacks target/aars/*.aar; their classes.jar and libs/*.jar go into target/classes.
2. Copies each library's res with the fixes Debian's Android-10 aapt needs.
3. Writes target/genres/values/public.xml so that every resource src/main/res defines keeps the id
   the committed R.java gives it, and every other type gets one pinned entry (aapt 1 needs type 1
   empty for that).
4. Runs aapt into target/app.ap_ (loaded by Robolectric) and checks the ids against R.java.
5. Writes each library's R class from its R.txt with this build's ids.
Usage: android_res.py FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

T = "target"
RES = "src/main/res"
R_JAVA = "src/main/java/com/melmeria/ghpme/R.java"
MANIFEST = "src/main/AndroidManifest.xml"


def unpack_aars():
    libs = []
    for aar in sorted(os.listdir(f"{T}/aars")):
        name = aar[:-4]
        out = f"{T}/aar/{name}"
        if not os.path.isdir(out):
            zipfile.ZipFile(f"{T}/aars/{aar}").extractall(out)
            jars = [f"{out}/classes.jar"] if os.path.exists(f"{out}/classes.jar") else []
            if os.path.isdir(f"{out}/libs"):
                jars += [f"{out}/libs/{j}" for j in os.listdir(f"{out}/libs") if j.endswith(".jar")]
            for jar in jars:
                with zipfile.ZipFile(jar) as z:
                    z.extractall(f"{T}/classes", [n for n in z.namelist() if not n.startswith("META-INF")])
        libs.append(out)
    return libs


def fix_library_res(lib):
    src, dst = f"{lib}/res", f"{T}/libres/{os.path.basename(lib)}"
    if not os.path.isdir(src):
        return None
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    for folder in os.listdir(src):
        v = re.search(r"-v(\d+)$", folder)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(f"{dst}/{folder}")
        for f in os.listdir(f"{src}/{folder}"):
            data = open(f"{src}/{folder}/{f}", "rb").read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = re.sub(r"<id name=", '<item type="id" name=', text)
                    text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
                    text = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r"<attr \1", text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            open(f"{dst}/{folder}/{f}", "wb").write(data)
    return dst


def r_java_ids():
    ids, type_ids, cls = {}, {}, None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            cls = m.group(1)
        m = re.match(r"\s*public static int (\w+) = (\d+);", line)
        if m and cls != "styleable":
            ids[(cls, m.group(1))] = int(m.group(2))
            type_ids[cls] = (int(m.group(2)) >> 16) & 0xFF
    return ids, type_ids


def defined(res_dir):
    """{(type, R name): resource name} of every resource a res folder defines (R's _ for a style's .)."""
    found = {}
    for folder in sorted(os.listdir(res_dir)):
        path = f"{res_dir}/{folder}"
        kind = folder.split("-")[0]
        for f in sorted(os.listdir(path)):
            if kind != "values":
                found[(kind, f.split(".")[0])] = f.split(".")[0]
            if not f.endswith(".xml"):
                continue
            root = ET.parse(f"{path}/{f}").getroot()
            if kind != "values":
                for el in root.iter():
                    for v in el.attrib.values():
                        if v.startswith("@+id/"):
                            found[("id", v[5:])] = v[5:]
                continue
            for el in root:
                name = el.get("name", "")
                tag = el.tag
                if tag == "declare-styleable":
                    found.update((("attr", a.get("name")), a.get("name"))
                                 for a in el if ":" not in a.get("name", ":"))
                    found.update((("id", v.get("name")), v.get("name")) for a in el for v in a)
                    continue
                if tag == "item":
                    tag = el.get("type")
                elif tag in ("string-array", "integer-array"):
                    tag = "array"
                elif tag == "eat-comment":
                    continue
                found[(tag, name.replace(".", "_"))] = name
    return found


def write_public(app, libres, ids, type_ids):
    pinned = {k: ids[k] for k in app if k in ids}
    for k in sorted(set(app) - set(pinned)):
        print(f"android_res: {k[0]}/{k[1]} is not in R.java; aapt gives it a free id")
    others = {}
    for d in libres:
        others.update(defined(d))
    free = [t for t in range(2, 0x40) if t not in type_ids.values()]
    lines = []
    for kind in sorted({k for k, _ in list(app) + list(others)}):
        if kind in {k for k, _ in pinned}:
            continue
        name = min(n for (k, _), n in others.items() if k == kind)
        tid = type_ids[kind] if kind in type_ids else free.pop(0)
        lines.append(f'<public type="{kind}" name="{name}" id="0x7f{tid:02x}0000"/>')
    for (kind, name), rid in sorted(pinned.items()):
        lines.append(f'<public type="{kind}" name="{app[(kind, name)]}" id="0x{rid:08x}"/>')
        if kind == "id":
            lines.append(f'<item type="id" name="{name}"/>')
    os.makedirs(f"{T}/genres/values", exist_ok=True)
    with open(f"{T}/genres/values/public.xml", "w") as out:
        out.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    return pinned


def read_rtxt(path):
    table = {}
    for line in open(path):
        m = re.match(r"(int(?:\[\])?) (\w+) (\w+) (.*)", line.strip())
        if m:
            table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def write_library_r(libs, table):
    done = set()
    for lib in libs:
        rtxt, manifest = f"{lib}/R.txt", f"{lib}/AndroidManifest.xml"
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(manifest):
            continue
        package = ET.parse(manifest).getroot().get("package")
        if package in done:
            continue
        done.add(package)
        classes = {}
        for key, (jtype, value) in read_rtxt(rtxt).items():
            if key in table:
                jtype, value = table[key]
            classes.setdefault(key[0], []).append(f"public static final {jtype} {key[1]} = {value};")
        out = f"{T}/generated-sources/r/{package.replace('.', '/')}"
        os.makedirs(out, exist_ok=True)
        with open(f"{out}/R.java", "w") as f:
            f.write(f"package {package};\n\npublic final class R {{\n")
            for kind, decls in sorted(classes.items()):
                f.write(f"  public static final class {kind} {{\n    " + "\n    ".join(decls) + "\n  }\n")
            f.write("}\n")


def main():
    framework = sys.argv[1]
    libs = unpack_aars()
    libres = [d for d in (fix_library_res(lib) for lib in libs) if d]
    ids, type_ids = r_java_ids()
    app = defined(RES)
    pinned = write_public(app, libres, ids, type_ids)
    os.makedirs(f"{T}/rtxt", exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", MANIFEST, "-I", framework,
           "-S", RES, "-S", f"{T}/genres"]
    for d in libres:
        cmd += ["-S", d]
    cmd += ["-F", f"{T}/app.ap_", "-J", f"{T}/rtxt", "--output-text-symbols", f"{T}/rtxt"]
    subprocess.run(cmd, check=True)
    table = read_rtxt(f"{T}/rtxt/R.txt")
    wrong = [f"{k[0]}/{k[1]}: {table.get(k)} != 0x{v:08x}" for k, v in pinned.items()
             if table.get(k, ("", ""))[1] != f"0x{v:08x}"]
    if wrong:
        sys.exit("android_res: ids differ from R.java:\n" + "\n".join(wrong))
    write_library_r(libs, table)


if __name__ == "__main__":
    main()
