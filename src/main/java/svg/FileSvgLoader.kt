package svg

import java.io.File

/** An SvgLoader over a file on this device. */
class FileSvgLoader(file: File) : SvgLoader(file)
