package com.norratia.incharge.core.network.model

/**
 * Class representing the pagination information
 */
data class Pagination(
    val pageSize: Int,
    val pageNumber: Int
)
