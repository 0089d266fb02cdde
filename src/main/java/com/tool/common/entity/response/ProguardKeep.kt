package com.tool.common.entity.response

/**
 * An empty interface with no members, usable only as a marker type.
 */
interface ProguardKeep
