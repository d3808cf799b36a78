#!/usr/bin/env python3
"""Writes the sample content's placeholder images: one solid shape each, as small PNGs
(the thumbnails named .jpg/.webp hold the same PNG bytes; Android decodes by content), and the
vector items (stickers, decor, logos) as one-shape SVGs.
Run from this folder: python3 make_images.py"""
import os, struct, zlib

def png(path, w, h, inside, colour):
    """A w x h PNG: colour where inside(x, y) holds, transparent elsewhere."""
    rows = b"".join(b"\0" + b"".join(bytes(colour) if inside(x, y) else b"\0\0\0\0" for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b"")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)

full = lambda x, y: True
def disc(w, h):
    return lambda x, y: (x - w / 2 + .5) ** 2 + (y - h / 2 + .5) ** 2 <= (min(w, h) / 2) ** 2
def ring(w, h, t=3):
    return lambda x, y: x < t or y < t or x >= w - t or y >= h - t

S = "storage/"
# Home templates: a thumbnail per template, in the template's ratio.
for path, w, h, c in [("templates-v2/post/sale/1001", 32, 32, (0xE9, 0x1E, 0x63, 255)),
                      ("templates-v2/post/sale/1002", 32, 32, (0x3F, 0x51, 0xB5, 255)),
                      ("templates-v2/post/birthday/1003", 32, 32, (0xFF, 0x98, 0x00, 255)),
                      ("templates-v2/post/birthday/1004", 32, 32, (0x00, 0x96, 0x88, 255)),
                      ("templates-v2/story/quotes/1005", 18, 32, (0x67, 0x3A, 0xB7, 255)),
                      ("templates-v2/story/travel/1006", 18, 32, (0x4C, 0xAF, 0x50, 255))]:
    png(S + path + "/thumb.jpg", w, h, full, c)
# Stock backgrounds and frames for the 1:1 sizes: thumbnail and original.
for kind, name, shape, c in [("backgrounds/plain", "1", full, (0x03, 0xA9, 0xF4, 255)),
                             ("backgrounds/plain", "2", full, (0xFF, 0xC1, 0x07, 255)),
                             ("frames/simple", "1", ring(32, 32), (0x21, 0x21, 0x21, 255)),
                             ("frames/simple", "2", ring(32, 32, 6), (0xF4, 0x43, 0x36, 255))]:
    png(S + kind + "/images/1x1/thumb/" + name + ".webp", 32, 32, shape, c)
    png(S + kind + "/images/1x1/original/" + name + ".png", 32, 32, shape, c)

# Vector stickers, decor items and logos: the original is <n>.svg beside the type folder.
SHAPES = ['<circle cx="12" cy="12" r="11" fill="{}"/>', '<rect x="1" y="1" width="22" height="22" fill="{}"/>',
          '<path d="M12 1L23 23H1z" fill="{}"/>']
COLOURS = ["#E91E63", "#3F51B5", "#009688", "#FF9800", "#9C27B0", "#795548", "#607D8B"]
for folder, count in [("stickers/shapes", 7), ("decorators/lines", 2), ("logos/marks", 2)]:
    for n in range(1, count + 1):
        os.makedirs(S + folder + "/vectors", exist_ok=True)
        with open(S + folder + "/vectors/%d.svg" % n, "w") as f:
            f.write('<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 24 24">%s</svg>\n'
                    % SHAPES[(n - 1) % 3].format(COLOURS[(n - 1) % 7]))
